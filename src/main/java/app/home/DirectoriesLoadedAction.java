/*
 * Receives the scanned folders from the loader and rebuilds HomeFragment.videoItems from them. If
 * that list had been empty, it then appends the section to the home list. Each kept folder adds
 * its own entry, its prepared files when it has at most three, and a divider with no line.
 * totalFileCount sums the children of kept folders only. HomeFragment.buildHomeItems sets this as
 * the loader's onLoaded callback and supplies the BuildLocalItemsAction it uses.
 */
package app.home;

import java.util.ArrayList;

import unnamed.LogMessageSupplier;
import unnamed.LogMessageSupplier2;
import app.download.EventTracker;
import app.download.adapter.DividerItem;
import app.download.dialog.HomeListLoader;
import app.items.FolderItem;
import app.media.settings.AppSettingsHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DirectoriesLoadedAction extends Lambda<Unit> implements Function1<ArrayList<FolderItem>, Unit> {
    public final HomeFragment home;
    public final BuildLocalItemsAction loadCallback;

    public DirectoriesLoadedAction(HomeFragment home, BuildLocalItemsAction loadCallback) {
        super(1);
        this.home = home;
        this.loadCallback = loadCallback;
    }

    @Override
    public Unit invoke(ArrayList<FolderItem> directories) {
        home.totalFileCount = 0;
        // Read before clear(). When the list already held folders, only videoItems is refreshed
        // here and the section is not appended again.
        boolean emptyVideos = home.videoItems.isEmpty();
        home.videoItems.clear();
        home.tracker.log(LogMessageSupplier.loadLocalDone);

        for (FolderItem folder : directories) {
            // Folders whose title contains "vdVideoedited", ignoring case, are skipped silently
            // and add nothing to the count.
            if (StringsKt.contains((CharSequence) folder.title, (CharSequence) "vdVideoedited", true)) {
                continue;
            }

            if (EventTracker.instance.isExcluded(folder.path,
                    AppSettingsHolder.INSTANCE.getSettings().excludedPaths)) {
                home.tracker.log(new LogMessageSupplier2(LogMessageSupplier2.load_local, folder));
                continue;
            }

            // For example, kept folders of 2 and 5 files give totalFileCount 7. The first is
            // expanded with its files and the second shows only its entry and divider.
            home.totalFileCount = folder.children.size() + home.totalFileCount;
            home.videoItems.add(folder);
            // Small folders are shown expanded with their files.
            if (folder.children.size() <= 3) {
                folder.selected = true;
                home.videoItems.addAll(HomeListLoader.INSTANCE.prepareEntities(folder.children));
            }

            DividerItem divider = new DividerItem();
            divider.showLine = false;
            home.videoItems.add(divider);
        }

        if (emptyVideos) {
            loadCallback.appendItems();
            home.tracker.log(LogMessageSupplier.loadLocalDoneNotify);
        }

        return Unit.INSTANCE;
    }
}
