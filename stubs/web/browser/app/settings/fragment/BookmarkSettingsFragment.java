package web.browser.app.settings.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

import io.reactivex.Single;
import kotlin.io.FilesKt;
import unnamed.ActionLambda;
import unnamed.BookmarkTransferErrorHandler;
import web.browser.app.BrowserServices;
import web.browser.app.Utils;
import web.browser.app.database.BookmarkItem;
import web.browser.app.database.bookmark.BookmarkDatabase;
import web.browser.app.log.Logger;

/**
 * Stand-in for the built-in browser's bookmark settings page (the outside browser is not part of
 * this project): exports every bookmark to bookmarks.json in the app's external files folder, and
 * imports the bookmarks of that file that are not there yet. The project's ActionLambda (kind 18)
 * reports an export, its BookmarkTransferErrorHandler a failure.
 */
public class BookmarkSettingsFragment extends Fragment {
    private Context appContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        appContext = context.getApplicationContext();
    }

    public Logger getLogger() {
        return BrowserServices.get(appContext).logger;
    }

    /**
     * The application context, still there after the page is detached.
     */
    public Context getAppContext() {
        return appContext;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Color.WHITE);
        page.setClickable(true);
        Button export = new Button(getContext());
        export.setText("Export bookmarks");
        export.setOnClickListener(view -> exportBookmarks());
        page.addView(export);
        Button load = new Button(getContext());
        load.setText("Import bookmarks");
        load.setOnClickListener(view -> importBookmarks());
        page.addView(load);
        return page;
    }

    private File bookmarksFile() {
        return new File(appContext.getExternalFilesDir(null), "bookmarks.json");
    }

    private void exportBookmarks() {
        BrowserServices services = BrowserServices.get(appContext);
        BookmarkExportCallback callback = new BookmarkExportCallback(new BookmarkExportTask(this));
        Single.fromCallable(() -> {
            BookmarkDatabase bookmarks = services.bookmarkDatabase;
            List<String> folders = bookmarks.folders();
            folders.add(0, "");
            JSONArray all = new JSONArray();
            for (String folder : folders) {
                for (BookmarkItem item : bookmarks.bookmarksInFolder(folder)) {
                    all.put(new JSONObject().put("url", item.url).put("title", item.title).put("folder", item.folder));
                }
            }
            File file = bookmarksFile();
            FilesKt.writeText(file, all.toString(), StandardCharsets.UTF_8);
            return file;
        }).subscribeOn(services.databaseScheduler).observeOn(services.mainScheduler)
                .subscribe(file -> new ActionLambda(18, callback, file).invoke(),
                        error -> new BookmarkTransferErrorHandler(0, callback).invoke(error));
    }

    private void importBookmarks() {
        BrowserServices services = BrowserServices.get(appContext);
        BookmarkImportCallback callback = new BookmarkImportCallback(this);
        Single.fromCallable(() -> {
            JSONArray all = new JSONArray(FilesKt.readText(bookmarksFile(), StandardCharsets.UTF_8));
            int added = 0;
            for (int i = 0; i < all.length(); i++) {
                JSONObject item = all.getJSONObject(i);
                if (!services.bookmarkDatabase.isBookmark(item.getString("url"))) {
                    services.bookmarkDatabase.addBookmark(new BookmarkItem(item.getString("url"), item.optString("title"), item.optString("folder"), i));
                    added++;
                }
            }
            return added;
        }).subscribeOn(services.databaseScheduler).observeOn(services.mainScheduler)
                .subscribe(added -> {
                    if (getActivity() != null) {
                        Utils.showSnackbar(getActivity(), "Bookmarks imported: " + added);
                    }
                }, error -> new BookmarkTransferErrorHandler(1, callback).invoke(error));
    }
}
