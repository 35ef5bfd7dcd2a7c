/*
 * Builds the whole home list on the calling thread. The order is categories, a block of setting
 * rows, downloading tasks, recent downloads, a tutorial when both of those are empty, the edited
 * files and converted music. The list lives in an ObjectRef so the helper actions it passes result
 * to can add to the same list. The finished list goes to the UI thread through runOnUiThread if an
 * activity is attached, and a PostLoadedAction is then queued on DataSource.
 */
package app.home;

import android.app.Activity;

import java.util.ArrayList;

import unnamed.ActionLambda2;
import unnamed.MusicItemFilter;
import unnamed.LogMessageSupplier;
import unnamed.ActionLambda;
import unnamed.LogMessageSupplier2;
import unnamed.UiUpdateRunnable;
import app.config.AppFeatures;
import app.download.DataSource;
import com.file.downloader.free.idm.adm.R;
import app.download.adapter.DividerItem;
import app.download.adapter.HeaderItem;
import app.download.dialog.HomeListLoader;
import app.media.util.IconHelper;
import app.media.util.IndexSettings;
import app.media.settings.AppSettingsHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class LoadAllDataAction extends Lambda<Unit> implements Function0<Unit> {
    public final HomeFragment home;

    public LoadAllDataAction(HomeFragment home) {
        super(0);
        this.home = home;
    }

    @Override
    public Unit invoke() {
        Ref.ObjectRef result = new Ref.ObjectRef();
        result.element = new ArrayList<>();

        ArrayList<Object> categories = HomeListLoader.INSTANCE.loadCategories();
        ((ArrayList) result.element).addAll(categories);
        ArrayList entries = (ArrayList) result.element;

        home.tracker.log(LogMessageSupplier.loadAllDatasCall);
        // A blank header opens the setting rows.
        entries.add(new HeaderItem(""));
        entries.add(home.feedbackSetting);
        entries.add(home.shareSetting);
        entries.add(home.pinLockerSetting);
        if (AppFeatures.isEnabled()) {
            entries.add(home.videoGuideSetting);
        }

        // The service row and its closing divider appear only when the remote config has a
        // "service" key. Without it, no divider follows the setting rows.
        if (AppSettingsHolder.INSTANCE.getSettings().getConfig().has("service")) {
            entries.add(home.serviceSetting);
            entries.add(new DividerItem());
        }

        Ref.IntRef loadedCount = new Ref.IntRef();
        loadedCount.element = 0;
        // Counts categories plus setting rows. For example, 3 categories, the blank header,
        // feedback, share and pin locker give 7, plus 1 with the video guide.
        home.headerCount = ((ArrayList) result.element).size();

        Ref.ObjectRef pending = new Ref.ObjectRef();
        // pending is a one-shot step. It runs right after the downloading items when there are any.
        // Otherwise it is replaced by AddItemAction, which is invoked only if recent downloads
        // are found.
        pending.element = new ActionLambda(21, this, result);
        ArrayList<Object> downloading = HomeListLoader.INSTANCE.loadDownloading();
        ((ArrayList) result.element).addAll(downloading);
        // loadedCount sums the downloading and recent items.
        loadedCount.element += downloading.size();

        Lambda next;
        if (downloading.size() > 0) {
            ((Function0) pending.element).invoke();
            next = ActionLambda2.instance0;
        } else {
            next = new AddItemAction(this, result, loadedCount, pending);
        }
        // After this line pending never holds the original step, so that step cannot run twice.
        // With downloads it has already run and a no-op takes its place.
        pending.element = next;

        home.tracker.log(new LogMessageSupplier2(LogMessageSupplier2.loadDownloadingList2, downloading));
        // Asks for two items per grid column, e.g. columnCount 3 requests 6.
        ArrayList<Object> recent = HomeListLoader.INSTANCE.loadRecentDownloads(
                IndexSettings.INSTANCE.columnCount() * 2,
                IconHelper.INSTANCE.getString(R.string.home_recent_download)
        );

        ((ArrayList) result.element).addAll(recent);
        loadedCount.element += recent.size();
        if (recent.size() > 0) {
            ((Function0) pending.element).invoke();
        }

        home.tracker.log(new LogMessageSupplier2(LogMessageSupplier2.loadDownloadedList2, recent));
        // For example, 0 downloading and 0 recent give 0 and add the tutorial. Edited and music
        // files are added later and never counted here.
        if (loadedCount.element == 0) {
            home.addTutorialItems((ArrayList) result.element);
        }

        home.tracker.log(LogMessageSupplier.loadEditedStart);
        ArrayList<Object> edited = HomeListLoader.INSTANCE.loadEditedDirectory(
                6, "Edited");

        ((ArrayList) result.element).addAll(edited);
        home.tracker.log(LogMessageSupplier.loadEditedDone);
        ArrayList fileList = HomeListLoader.buildFileList$default(
                HomeListLoader.INSTANCE,
                AppSettingsHolder.INSTANCE.getSettings().getMusicDir(),
                6,
                IconHelper.INSTANCE.getString(R.string.home_music_converted),
                MusicItemFilter.INSTANCE,
                null,
                false,
                48
        );

        ((ArrayList) result.element).addAll(fileList);
        // Receives the size of the whole list, including categories and setting rows.
        home.onItemCountChanged(((ArrayList) result.element).size());

        Activity activity = home.getActivity();
        // With no attached activity, the UI update is skipped but PostLoadedAction is still
        // queued.
        if (activity != null) {
            activity.runOnUiThread(new UiUpdateRunnable(2, this, result));
        }

        DataSource.INSTANCE.runOnReady(new PostLoadedAction(this));
        return Unit.INSTANCE;
    }
}
