/*
 * Appends the local-video section to the home list and redraws it. The section is a header with
 * the total file count, the folder entries already built in videoItems, a divider, the bottom ad
 * for non-premium users, the history entries and then the guide block. Invoking it as a Function0
 * runs the same append.
 */
package app.home;

import java.util.ArrayList;
import java.util.List;

import app.config.AppFeatures;
import com.file.downloader.free.idm.adm.R;
import app.download.adapter.DividerItem;
import app.download.adapter.HeaderItem;
import app.download.dialog.HomeListLoader;
import app.media.util.IconHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BuildLocalItemsAction extends Lambda<Unit> implements Function0<Unit> {
    public final HomeFragment home;

    public BuildLocalItemsAction(HomeFragment home) {
        super(0);
        this.home = home;
    }

    @Override
    public Unit invoke() {
        appendItems();
        return Unit.INSTANCE;
    }

    public final void appendItems() {
        // Nothing is added while videoItems is empty or the screen is hidden. An early call from
        // buildHomeItems therefore adds no header, and DirectoriesLoadedAction calls again once
        // folders arrive.
        if (!this.home.videoItems.isEmpty() && this.home.isHomeVisible) {
            List<Object> items = this.home.items;
            // With totalFileCount 12, the header reads the localized title followed by " (12)".
            items.add(new HeaderItem(
                    IconHelper.INSTANCE.getString(R.string.home_video_local)
                            + this.home.formatCount(this.home.totalFileCount))
            );

            this.home.items.addAll(this.home.videoItems);
            this.home.items.add(new DividerItem());

            if (!AppFeatures.isPremium()) {
                this.home.items.add(this.home.bottomSection);
            }

            ArrayList<Object> history = HomeListLoader.INSTANCE.loadHistory();
            this.home.items.addAll(history);
            this.home.addGuideItems();
            this.home.getAdapter().notifyDataSetChanged();
        }
    }
}
