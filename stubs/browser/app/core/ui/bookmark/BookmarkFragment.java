package browser.app.core.ui.bookmark;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.file.downloader.free.idm.adm.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import browser.app.core.BrowserHost;
import browser.app.core.ui.drawer.DrawerFragment;
import io.reactivex.Completable;
import io.reactivex.functions.Action;
import kotlin.Unit;
import unnamed.ActionLambda;
import unnamed.BookmarkWriteTask;
import unnamed.ClickDispatcher;
import web.browser.app.BrowserServices;
import web.browser.app.database.BookmarkItem;
import web.browser.app.database.bookmark.BookmarkDatabase;
import web.browser.app.dialog.DialogItem;
import web.browser.app.dialog.OpenMode;

/**
 * Stand-in for the built-in browser's bookmark drawer (the outside browser is not part of this
 * project): folders and bookmarks (with their pages' icons) from the bookmark store, a back button
 * (the project's ClickDispatcher kind 0) and a long-press menu (the project's ActionLambda kinds 10
 * and 11, and renames written by its BookmarkWriteTask kinds 0 and 1).
 */
public class BookmarkFragment extends DrawerFragment {
    public final BookmarkNavigation navigation = new BookmarkNavigation();
    /**
     * The first visible row of the root list when a folder was opened.
     */
    public int scrollPosition;
    private final List<Object> rows = new ArrayList<>();
    private final RowAdapter adapter = new RowAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        Button back = new Button(inflater.getContext());
        back.setText("Back");
        back.setOnClickListener(new ClickDispatcher(0, this));
        root.addView(back);
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setId(R.id.bookmark_list_view);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        openFolder(navigation.currentFolder, false);
    }

    /**
     * Shows a folder (null: the root, with its folders first), from the top of the list.
     */
    public void openFolder(Object folder, boolean animate) {
        navigation.currentFolder = (String) folder;
        BookmarkDatabase bookmarks = BrowserServices.get(requireContext()).bookmarkDatabase;
        rows.clear();
        if (folder == null) {
            rows.addAll(bookmarks.folders());
        }
        rows.addAll(bookmarks.bookmarksInFolder((String) folder));
        adapter.notifyDataSetChanged();
        RecyclerView list = (RecyclerView) findCachedView(R.id.bookmark_list_view);
        if (list != null && animate) {
            list.smoothScrollToPosition(0);
        } else if (list != null) {
            list.scrollToPosition(0);
        }
    }

    private void onRowClick(Object row) {
        BrowserHost host = (BrowserHost) requireActivity();
        if (row instanceof String) {
            RecyclerView list = (RecyclerView) findCachedView(R.id.bookmark_list_view);
            scrollPosition = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
            openFolder(row, true);
        } else {
            host.openInNewTab(OpenMode.FOREGROUND, ((BookmarkItem) row).url);
        }
    }

    private void onRowLongClick(Object row) {
        BrowserHost host = (BrowserHost) requireActivity();
        if (!(row instanceof BookmarkItem)) {
            host.dialogBuilder.show(host, (String) row, Arrays.asList(new DialogItem("Rename folder",
                    () -> rename((String) row, name -> new BookmarkWriteTask(1, bookmarks(), name, row)))));
            return;
        }
        BookmarkItem item = (BookmarkItem) row;
        host.dialogBuilder.show(host, item.title, Arrays.asList(
                new DialogItem("Open in new tab", new ActionLambda(10, host, row)),
                new DialogItem("Copy link", new ActionLambda(11, host.dialogBuilder, row)),
                new DialogItem("Rename", () -> rename(item.title,
                        name -> new BookmarkWriteTask(0, bookmarks(), new BookmarkItem(item.url, name, item.folder, item.position), row)))));
    }

    private BookmarkDatabase bookmarks() {
        return BrowserServices.get(requireContext()).bookmarkDatabase;
    }

    /**
     * Asks for a new name, then writes it with the task made from it and shows the folder again.
     */
    private Unit rename(String name, Function<String, Action> write) {
        EditText input = new EditText(requireContext());
        input.setText(name);
        new AlertDialog.Builder(requireContext()).setTitle("Rename").setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    BrowserServices services = BrowserServices.get(requireContext());
                    Completable.fromAction(write.apply(input.getText().toString())).subscribeOn(services.databaseScheduler)
                            .observeOn(services.mainScheduler).subscribe(() -> openFolder(navigation.currentFolder, false),
                                    error -> services.logger.log("BookmarkFragment", "rename failed", error));
                }).show();
        return Unit.INSTANCE;
    }

    private final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setPadding(24, 24, 24, 24);
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            TextView text = (TextView) holder.itemView;
            text.setText(row instanceof String ? "[" + row + "]" : ((BookmarkItem) row).title);
            // A bookmarked page shows the icon it had when it was last open.
            Object icon = row instanceof String ? null : BrowserServices.get(text.getContext()).iconCache.entries.get(((BookmarkItem) row).url);
            text.setCompoundDrawablesWithIntrinsicBounds(icon == null ? null : new BitmapDrawable(text.getResources(), (Bitmap) icon), null, null, null);
            holder.itemView.setOnClickListener(v -> onRowClick(row));
            holder.itemView.setOnLongClickListener(v -> {
                onRowLongClick(row);
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
