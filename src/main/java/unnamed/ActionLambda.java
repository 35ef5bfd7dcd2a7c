/*
 * Bundles twenty-five small no-argument actions into one Kotlin Function0. The kind fixed at
 * construction picks a case in invoke, which casts target and argument to the types that case
 * expects and returns Unit when it finishes. The cases open URLs in tabs or through an activity,
 * copy text to the clipboard, load downloads through RxJava, show a snackbar, delete a stored file
 * entity, scan directories into folder items, remove or refresh home items, and fetch HTTP
 * headers. The only state is the three final fields, so each call of invoke repeats the same
 * action.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.helper.core.misc.FileEntityUtils;
import com.lanmetec.downloader.room.FileEntity;
import com.vincent.filepicker.filter.entity.Directory;
import com.vincent.filepicker.filter.entity.BaseFile;
import com.vincent.filepicker.filter.entity.VideoFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.config.AppConfig;
import app.items.FolderItem;
import app.media.util.HttpHelper;
import app.download.ListLoader;
import app.home.ClearHistoryConfirm;
import app.home.ItemClickListener;
import app.home.LoadAllDataAction;
import app.downloads.HomeListBuilder;
import com.lanmetec.downloader.room.FileEntityStore;
import io.reactivex.Single;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import com.file.downloader.free.idm.adm.R;
import web.browser.app.Utils;
import web.browser.app.controller.UiController;
import web.browser.app.database.BookmarkItem;
import web.browser.app.database.downloads.DownloadsDatabase;
import web.browser.app.dialog.ConsumerWrapper;
import web.browser.app.dialog.DialogBuilder;
import web.browser.app.dialog.DownloadListHandler;
import web.browser.app.dialog.OpenMode;
import web.browser.app.navigation.ActivityNavigator;
import web.browser.app.settings.fragment.BookmarkExportCallback;
import web.browser.app.tabs.TabsController;
import web.browser.app.tabs.TabsManager;
import web.browser.app.view.BrowserTab;
import web.browser.app.view.UrlInitializer;

public final class ActionLambda extends Lambda implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * super(0) gives the Kotlin Lambda base an arity of zero. A kind paired with a target or
     * argument of the wrong type is not caught here; it fails with ClassCastException only when
     * invoke runs.
     */
    public ActionLambda(int kind, Object target, Object argument) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 adds the downloading section only when AppConfig.isEnabled() is true,
                // while kind 21 adds one unconditionally. The list is held in a Ref.ObjectRef, so
                // the code that created the ref sees the addition.
                if (AppConfig.isEnabled()) {
                    ((ArrayList) ((Ref.ObjectRef) this.argument).element).add(((HomeListBuilder) this.target).host.getDownloadingSection());
                }
                return Unit.INSTANCE;
            case 1:
                TabsController tabsController = (TabsController) this.target;
                String url = (String) this.argument;
                // The URL opens in a new tab and the tabs are refreshed before anything is
                // activated. The tab activated afterwards is whichever one the model reports as
                // current, and if currentTab() returns null nothing is activated.
                tabsController.tabsManager.newTab(new UrlInitializer(url), true);
                TabsManager.updateTabs(((TabsController) this.target).tabsManager, true);
                BrowserTab tab = ((TabsController) this.target).tabsManager.tabsModel.currentTab();
                if (tab != null) {
                    tab.activate(true);
                }
                return Unit.INSTANCE;
            // Kinds 2, 5 and 13 open the URL in a foreground tab, kinds 6 and 14 in a background
            // tab, and kinds 7 and 15 in an incognito tab.
            case 2:
                ((UiController) this.target).openInNewTab(OpenMode.FOREGROUND, (String) this.argument);
                return Unit.INSTANCE;
            case 3:
                // Kinds 3, 8 and 16 pass the URL to ActivityNavigator with a null second argument.
                // Kinds 4, 9 and 17 copy it through the dialog builder's clipboard manager.
                new ActivityNavigator((Activity) this.target).openUrl((String) this.argument, null);
                return Unit.INSTANCE;
            case 4:
                Utils.copyToClipboard(((DialogBuilder) this.target).clipboardManager, (String) this.argument);
                return Unit.INSTANCE;
            case 5:
                ((UiController) this.target).openInNewTab(OpenMode.FOREGROUND, (String) this.argument);
                return Unit.INSTANCE;
            case 6:
                ((UiController) this.target).openInNewTab(OpenMode.BACKGROUND, (String) this.argument);
                return Unit.INSTANCE;
            case 7:
                ((UiController) this.target).openInNewTab(OpenMode.INCOGNITO, (String) this.argument);
                return Unit.INSTANCE;
            case 8:
                new ActivityNavigator((Activity) this.target).openUrl((String) this.argument, null);
                return Unit.INSTANCE;
            case 9:
                Utils.copyToClipboard(((DialogBuilder) this.target).clipboardManager, (String) this.argument);
                return Unit.INSTANCE;
            // Bookmark kinds 10 and 11 read the bookmark's url field instead of taking a raw
            // string argument.
            case 10:
                ((UiController) this.target).openInNewTab(OpenMode.FOREGROUND, ((BookmarkItem) this.argument).url);
                return Unit.INSTANCE;
            case 11:
                Utils.copyToClipboard(((DialogBuilder) this.target).clipboardManager, ((BookmarkItem) this.argument).url);
                return Unit.INSTANCE;
            case 12:
                // The query subscribes on the database scheduler and is observed on the main
                // scheduler. It therefore runs off the caller's thread, and DownloadListHandler
                // receives the list on the main scheduler. invoke returns before that result
                // arrives.
                Single downloads = ((DownloadsDatabase) ((DialogBuilder) this.target).repository).getAllDownloads()
                        .subscribeOn(((DialogBuilder) this.target).databaseScheduler)
                        .observeOn(((DialogBuilder) this.target).mainScheduler);
                UiController controller = (UiController) this.argument;
                downloads.subscribe(new ConsumerWrapper(new DownloadListHandler(controller)));
                return Unit.INSTANCE;
            case 13:
                ((UiController) this.target).openInNewTab(OpenMode.FOREGROUND, (String) this.argument);
                return Unit.INSTANCE;
            case 14:
                ((UiController) this.target).openInNewTab(OpenMode.BACKGROUND, (String) this.argument);
                return Unit.INSTANCE;
            case 15:
                ((UiController) this.target).openInNewTab(OpenMode.INCOGNITO, (String) this.argument);
                return Unit.INSTANCE;
            case 16:
                new ActivityNavigator((Activity) this.target).openUrl((String) this.argument, null);
                return Unit.INSTANCE;
            case 17:
                Utils.copyToClipboard(((DialogBuilder) this.target).clipboardManager, (String) this.argument);
                return Unit.INSTANCE;
            case 18:
                // When the fragment has no activity, the snackbar is skipped without any error.
                // The message is the bookmark_export_path string, then a space, then the exported
                // file's path.
                Activity activity = ((BookmarkExportCallback) this.target).parent.fragment.getActivity();
                if (activity != null) {
                    String label = activity.getString(R.string.bookmark_export_path);
                    Utils.showSnackbar(activity, label + " " + ((File) this.argument).getPath());
                }
                return Unit.INSTANCE;
            case 19:
                FileEntityStore fileEntityStore = FileEntityStore.INSTANCE;
                FileEntity fileEntity = (FileEntity) this.target;
                // The record is deleted before the argument callback runs, so the callback sees a
                // store without this entity. A null target fails the "fileInfo" null check, and
                // the callback is never called.
                if (fileEntity != null) {
                    fileEntityStore.delete(fileEntityStore.toRecord(fileEntity));
                    ((Function0) this.argument).invoke();
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(null, "fileInfo");
                throw null;
            case 20:
                // Collects every directory that still has existing files; missing files are reported one by one.
                try {
                    // argument must be a List of Directory. Each directory becomes a FolderItem
                    // holding its name, its path and the lastModified value read from the file
                    // system.
                    Iterator iterator = ((List) this.argument).iterator();
                    while (iterator.hasNext()) {
                        Directory directory = (Directory) iterator.next();
                        FolderItem directoryInfo = new FolderItem();
                        Intrinsics.checkNotNullExpressionValue(directory, "directory");
                        String name = directory.getName();
                        Intrinsics.checkNotNullExpressionValue(name, "directory.name");
                        directoryInfo.title = name;
                        String path = directory.getPath();
                        Intrinsics.checkNotNullExpressionValue(path, "directory.path");
                        directoryInfo.path = path;
                        ((ListLoader) this.target).loader.logger.log(new LogMessageSupplier2(LogMessageSupplier2.getFilterResult_child, directoryInfo));
                        directoryInfo.setLastModified(new File(directory.getPath()).lastModified());
                        Iterator childIterator = directory.getFiles().iterator();
                        while (childIterator.hasNext()) {
                            BaseFile baseFile = (BaseFile) childIterator.next();
                            Intrinsics.checkNotNullExpressionValue(baseFile, "childFile");
                            File child = new File(baseFile.getPath());
                            // Only files that exist at scan time become FileEntity children, and a
                            // video file also keeps its duration.
                            if (!child.exists()) {
                                ((ListLoader) this.target).loader.logger.log(new LogMessageSupplier2(LogMessageSupplier2.getFilterResult_ignore, baseFile));
                                continue;
                            }
                            FileEntity entity = FileEntityUtils.fromFile(child);
                            if (baseFile instanceof VideoFile) {
                                entity.setDuration(((VideoFile) baseFile).getDuration());
                            }
                            directoryInfo.children.add(entity);
                        }
                        directoryInfo.children.size();
                        // A directory whose files all went missing is never added to
                        // loader.items.
                        if (!directoryInfo.children.isEmpty()) {
                            ((ListLoader) this.target).loader.items.add(directoryInfo);
                        }
                    }
                    // The list is sorted once, after every directory has been added.
                    // KindComparator(1) swaps its arguments, so newer folders come first: for
                    // lastModified values 200 and 100, compareValues(100, 200) gives -1 and the
                    // 200 folder goes ahead.
                    List directories = ((ListLoader) this.target).loader.items;
                    // Only lists with more than one entry are passed on with KindComparator(1),
                    // which compares FolderItem.lastModified.
                    if (directories.size() > 1) {
                        CollectionsKt.sortWith(directories, new KindComparator(1));
                    }
                } catch (Exception e) {
                    // scan failures are ignored
                }
                // The catch swallows any exception. Directories added before a failure stay in
                // loader.items, the final sort is skipped, and invoke still returns Unit.
                return Unit.INSTANCE;
            case 21:
                ((ArrayList) ((Ref.ObjectRef) this.argument).element).add(((LoadAllDataAction) this.target).home.getDownloadingSection());
                return Unit.INSTANCE;
            case 22:
                ItemClickListener itemRemover = (ItemClickListener) this.target;
                // indexOf compares with equals, so only the first matching item is removed. An
                // absent item gives -1 and leaves both the list and the adapter untouched. The
                // adapter is notified after the removal so that its count matches the list.
                int index = itemRemover.fragment.items.indexOf(this.argument);
                if (index >= 0) {
                    itemRemover.fragment.items.remove(index);
                    itemRemover.fragment.getMAdapter().notifyItemRangeRemoved(index, 1);
                }
                return Unit.INSTANCE;
            case 23:
                ((ClearHistoryConfirm) this.target).listener.fragment.refreshHome();
                // refreshHome() on the fragment runs even when the dialog is null. Dismissal happens only
                // for a non-null dialog.
                Dialog dialog = (AlertDialog) this.argument;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return Unit.INSTANCE;
            // Fetches headers synchronously for the URL held in the argument ref, sending an empty
            // header map. The result is stored in the target ref, where the enclosing code reads
            // it.
            case 24:
                ((Ref.ObjectRef) this.target).element = HttpHelper.instance.fetchHeaders((String) ((Ref.ObjectRef) this.argument).element, new HashMap<String, String>());
                return Unit.INSTANCE;
            default:
                // Any kind outside 0 to 24 throws NullPointerException.
                throw null;
        }
    }
}
