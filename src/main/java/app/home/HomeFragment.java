/*
 * Home screen that builds a mixed list of setting rows, downloads, recent files, local video
 * folders and ads, and follows its own visibility. refreshHome resets DataSource and then either
 * starts a LoadAllDataAction on a new thread or stores it in deferredLoad until onSupportVisible.
 * buildHomeItems fills the local-video section from the videoItems cache, or starts the loader
 * whose DirectoriesLoadedAction callback fills it later. The action classes read and write items,
 * videoItems, totalFileCount, headerCount and isHomeVisible directly. onActivityCreated sets span
 * sizes and registers adapters before its first refreshHome, and the clipboard listener it adds is
 * removed in cleanupClipboard.
 */
package app.home;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lanmetec.downloader.room.FileEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.actions.ActionRegistry;
import app.ads.AdController;
import app.ads.NativeAd;
import app.ads.NativeAdBase;
import app.ads.NativeAdImpl;
import unnamed.ClickDispatcher;
import unnamed.ActionLambda2;
import unnamed.HolderGetter;
import unnamed.LogMessageSupplier;
import unnamed.LogMessageSupplier2;
import unnamed.SwitchRunnable;
import unnamed.UiActionLambda;
import app.media.settings.SettingsStore;
import app.config.AppFeatures;
import app.download.BaseLoader;
import com.file.downloader.free.idm.adm.R;
import app.download.DataSource;
import app.download.EventTracker;
import app.download.ListLoader;
import app.download.LoadStartMessage;
import app.download.adapter.AdAdapter;
import app.download.adapter.ConfigAdapter;
import app.download.adapter.DividerAdapter;
import app.download.adapter.DividerItem;
import app.download.adapter.DownloadItemAdapter;
import app.download.adapter.DownloadTaskAdapter;
import app.download.adapter.FileListAdapter;
import app.download.adapter.FolderAdapter;
import app.download.adapter.GuideAdapter;
import app.download.adapter.GuideItem;
import app.download.adapter.HeaderItem;
import app.download.adapter.NativeAdAdapter;
import app.download.adapter.NativeAdImplAdapter;
import app.download.adapter.PinLockerAdapter;
import app.download.adapter.ProgressItem;
import app.download.adapter.SectionAdapter;
import app.download.adapter.SectionItem;
import app.download.adapter.TitleAdapter;
import app.download.adapter.TutorialAdapter;
import app.download.adapter.TutorialItem;
import app.download.task.TaskUtils;
import com.liulishuo.okdownload.DownloadTask;
import app.items.ConfigItem;
import app.items.DownloadItem;
import app.items.FolderItem;
import app.items.HistoryItem;
import app.items.PinLockerItem;
import app.media.util.ClipboardHelper;
import app.media.util.IconHelper;
import app.media.util.IndexSettings;
import app.media.util.Logger;
import app.media.util.RelativeTimeFormatter;
import app.music.adapter.HistoryListAdapter;
import app.music.adapter.LocalFileItem;
import app.music.adapter.MusicListAdapter;
import app.media.settings.AppSettingsHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import me.yokeyword.fragmentation.SupportFragment;

public class HomeFragment extends FileListFragment {

    /**
     * Set by onSupportVisible and cleared by onSupportInvisible. refreshHome checks it to choose between loading now and
     * deferring, and BuildLocalItemsAction appends nothing while it is false.
     */
    public boolean isHomeVisible;

    /**
     * May be null. release clears it when the view is destroyed.
     */
    public HashMap viewCache;

    public int pinCount;
    /**
     * Set by LoadAllDataAction to the number of category and setting entries that come before the
     * downloading items.
     */
    public int headerCount;
    /**
     * Reset to 0 and summed by DirectoriesLoadedAction, then shown in the local-video header by
     * BuildLocalItemsAction.
     */
    public int totalFileCount;

    /**
     * A single instance, added to the list on every load by LoadAllDataAction. onActivityCreated
     * sets its enabled state from ActionRegistry.
     */
    public final PinLockerItem pinLockerSetting = new PinLockerItem(
            "pin_locker",
            false,
            R.drawable.ic_del_lock,
            R.drawable.ic_add_lock
    );

    /**
     * These setting rows are created once per fragment, so each rebuild adds the same objects
     * again rather than new ones.
     */
    public final ConfigItem shareSetting = new ConfigItem(R.drawable.ic_share, "cfg_share", true);
    public final ConfigItem serviceSetting = new ConfigItem(R.drawable.ic_services, "cfg_service", true);
    public final ConfigItem feedbackSetting = new ConfigItem(R.drawable.ic_feedback, "cfg_feed", true);
    public final ConfigItem videoGuideSetting = new ConfigItem(R.drawable.ic_guide, "cfg_video_guide", true);
    public final ConfigItem nullSetting = new ConfigItem(R.drawable.ic_null, "cfg_null", true);

    /**
     * Kept in a field so that the same instance added in onActivityCreated can be removed in
     * cleanupClipboard.
     */
    public final ClipboardManager.OnPrimaryClipChangedListener clipboardListener =
            new ClipboardChangeListener(this);

    /**
     * Ad slots are created with the fragment, each under its placement key.
     */
    public NativeAd downloadingSection = AdController.INSTANCE
            .createAd("under_downloading");

    public NativeAd downloadedSection = AdController.INSTANCE
            .createAd("under_downloaded");

    /**
     * Cache for the local-video section: folders, their expanded files and dividers. While it is
     * non-empty, buildHomeItems reuses it and starts no scan.
     */
    public List<Object> videoItems = new ArrayList<>();

    /**
     * Appended after the local videos only when the user is not premium.
     */
    public NativeAd bottomSection = AdController.INSTANCE.createAd("home_bottom");

    // Runs once the fragment becomes visible again.
    public Function0<Unit> deferredLoad = ActionLambda2.instance0;

    public final NativeAd getDownloadingSection() {
        return downloadingSection;
    }

    /**
     * LoadAllDataAction calls this with the size of the finished list. It is empty here, and
     * subclasses may override it.
     */
    public final void onItemCountChanged(int count) {
    }

    /**
     * The hide button: switches hidden mode, in which new downloads go to the hidden folder, says
     * which mode is on, and rebuilds the list.
     */
    public final void toggleHiddenMode(View button) {
        SettingsStore settings = AppSettingsHolder.INSTANCE.getSettings();
        // The flag is flipped and saved before the toast, so the message reports the new mode. In
        // hidden mode it shows the label and the hidden directory; otherwise it shows the download
        // directory.
        boolean hidden = !settings.isHiddenMode();
        settings.hiddenModeDelegate.setValue(settings, SettingsStore.properties[6], hidden);
        android.widget.Toast.makeText(button.getContext(), hidden
                ? IconHelper.INSTANCE.getString(R.string.home_video_hidden) + ": " + settings.getHiddenDirectory()
                : settings.getDownloadDirectory(), android.widget.Toast.LENGTH_SHORT).show();
        // Rebuilds at once if visible; otherwise the load waits for onSupportVisible.
        refreshHome();
    }

    public void onHomeReady() {
    }

    /**
     * BuildLocalItemsAction calls this after the history entries, so the guide header, hint and
     * divider come last in the local section.
     */
    public void addGuideItems() {
        List<Object> items = this.items;
        items.add(new HeaderItem("Guide"));
        items.add(new GuideItem(guideText()));
        items.add(new DividerItem());
    }

    /**
     * The guide's hint text (HTML): the remote config's "guide_hint", or the built-in steps.
     */
    public static String guideText() {
        // optString gives an empty string for a missing key, and isBlank treats that like
        // whitespace, so both cases fall back to the built-in steps.
        String value = AppSettingsHolder.INSTANCE.getSettings().getConfig().optString("guide_hint");
        if (StringsKt.isBlank(value)) {
            value = "1 Click the top left corner \"+\" button<br><br>" +
                    "2 Paste file download address<br><br>3 Click Download Button to Create Download Task";
        }
        return value;
    }

    public boolean onItemLongClick(Object item, View view, int position, boolean longClick) {
        // Long presses are not consumed here.
        return false;
    }

    public void onFileSelected(FileEntity item) {
    }

    public void openFile(FileEntity entity, SupportFragment fragment, boolean autoPlay) {
    }

    public void openFile(String filename, String title, String cover, String url, boolean autoPlay, SupportFragment fragment) {
    }

    @Override
    public boolean onBackPressedSupport() {
        FragmentActivity activity = getActivity();
        if (null != activity) {
            tracker.log(new LogMessageSupplier2(LogMessageSupplier2.on_back_pressed, activity));
        }

        // When data is loaded and the list is scrolled more than 2 from the top, back scrolls to
        // the top and reloads instead of leaving. Returning true marks the press as handled.
        if (DataSource.INSTANCE.isLoaded() && getList().computeVerticalScrollOffset() > 2) {
            getList().scrollToPosition(0);
            refreshHome();
            return true;
        }

        // Otherwise the default back handling runs, and false is returned whatever the superclass
        // did.
        super.onBackPressedSupport();
        return false;
    }

    /**
     * isHomeVisible is set before deferredLoad runs, so a deferred load that reaches
     * BuildLocalItemsAction sees the fragment as visible.
     */
    @Override
    public void onSupportVisible() {
        isHomeVisible = true;
        tracker.log(LogMessageSupplier.onSupportVisible);
        Logger.resume();
        DataSource.INSTANCE.resume();
        deferredLoad.invoke();
        // Swapped out after running so that a later onSupportVisible does not start the same deferred load
        // again.
        deferredLoad = ActionLambda2.instance0;
    }

    /**
     * While hidden, refreshHome stores its load in deferredLoad instead of starting it.
     */
    @Override
    public void onSupportInvisible() {
        isHomeVisible = false;
        tracker.log(LogMessageSupplier.onSupportInvisible);
        Logger.pause();
        DataSource.INSTANCE.pause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_home,
                container, false
        );

        // The base setupList runs first, then this class's override on the same view. The override
        // does not call super itself.
        super.setupList(view);
        setupList(view);
        return view;
    }

    @Override
    public void setupList(View root) {
        // Cast without a null check, so the layout must contain btn_hide. btn_browser is optional
        // and only gets the icon when it is a TextView.
        ImageView hideButton = (ImageView) root.findViewById(R.id.btn_hide);
        hideButton.setImageDrawable(IconHelper.tint(IconHelper.INSTANCE, R.drawable.btn_hide, 0, 2));
        hideButton.setOnClickListener(this::toggleHiddenMode);

        View browserButton = root.findViewById(R.id.btn_browser);
        if (browserButton != null) {
            if (browserButton instanceof TextView) {
                TextView textView = (TextView) browserButton;
                // Puts the accent-tinted search icon, square at the icon size, to the left of the
                // text.
                textView.setCompoundDrawablesWithIntrinsicBounds(
                        IconHelper.INSTANCE.getDrawable(
                                R.drawable.ic_search_web,
                                R.color.colorAccent,
                                (int) IconHelper.INSTANCE.getIconSize(),
                                (int) IconHelper.INSTANCE.getIconSize()
                        ),
                        null,
                        null,
                        null
                );
            }

            browserButton.setOnClickListener(new ClickDispatcher(1, browserButton));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The holder is registered before DataSource.init runs.
        DataSource.INSTANCE.register(new HolderGetter(1, this));
        RelativeTimeFormatter.instance.loadLocalizedStrings(
                R.string.time_now,
                R.string.time_an_minute_ago,
                R.string.time_minutes_ago,
                R.string.time_an_hour_ago,
                R.string.time_hours_ago,
                R.string.time_yesterday,
                R.string.time_days_ago
        );

        DataSource.INSTANCE.init();
        // The second argument is a share of 6: 6 spans a full row and 1 fits six per row.
        // FileEntity and NativeAdBase use 6 / columnCount with integer division, e.g. columnCount 3
        // gives 2 and columnCount 4 gives 1. columnCount must not be 0.
        setSpanSize(DownloadTask.class, 6);
        setSpanSize(TutorialItem.class, 6);
        // LocalFileItem takes 2 of 6 spans, which gives three per row.
        setSpanSize(LocalFileItem.class, 2);
        setSpanSize(FileEntity.class, 6 / IndexSettings.INSTANCE.columnCount());
        setSpanSize(NativeAdBase.class, 6 / IndexSettings.INSTANCE.columnCount());
        setSpanSize(NativeAd.class, 6);
        setSpanSize(ProgressItem.class, 6);
        // DownloadItem, PinLockerItem and ConfigItem take 1 of 6 spans, which gives six per row.
        setSpanSize(DownloadItem.class, 1);
        setSpanSize(HistoryItem.class, 6);
        setSpanSize(PinLockerItem.class, 1);
        setSpanSize(ConfigItem.class, 1);

        ActionRegistry.instance.register(new UiActionLambda(11, this));
        // selectionHandler is assigned before super.onActivityCreated runs, and itemClickHandler
        // is read only after it.
        selectionHandler = new ItemClickListener(this);
        super.onActivityCreated(savedInstanceState);

        kotlin.jvm.functions.Function5 handler = itemClickHandler;
        // Adapters are registered only when itemClickHandler is set. Each maps one item class to
        // its binder, and the last three take no handler.
        if (handler != null) {
            getAdapter().registerAdapter(FileEntity.class, new FileListAdapter(handler));
            getAdapter().registerAdapter(FolderItem.class, new FolderAdapter(handler));
            getAdapter().registerAdapter(TutorialItem.class, new TutorialAdapter(handler));
            getAdapter().registerAdapter(LocalFileItem.class, new MusicListAdapter(handler));
            getAdapter().registerAdapter(HeaderItem.class, new TitleAdapter(handler));
            getAdapter().registerAdapter(SectionItem.class, new SectionAdapter(handler));
            getAdapter().registerAdapter(DownloadTask.class, new DownloadTaskAdapter(handler));
            getAdapter().registerAdapter(DownloadItem.class, new DownloadItemAdapter(handler));
            getAdapter().registerAdapter(HistoryItem.class, new HistoryListAdapter(handler));
            getAdapter().registerAdapter(PinLockerItem.class, new PinLockerAdapter(handler));
            getAdapter().registerAdapter(ConfigItem.class, new ConfigAdapter(handler));
            getAdapter().registerAdapter(NativeAdBase.class, new AdAdapter(handler));
            getAdapter().registerAdapter(NativeAd.class, new NativeAdAdapter(handler));
            getAdapter().registerAdapter(GuideItem.class, new GuideAdapter());
            getAdapter().registerAdapter(DividerItem.class, new DividerAdapter());
            getAdapter().registerAdapter(NativeAdImpl.class, new NativeAdImplAdapter());
        }

        FragmentActivity activity = getActivity();
        if (null != activity) {
            // The flag is wrapped in a BooleanRef so the log message can hold it.
            Ref.BooleanRef enabled = new Ref.BooleanRef();
            enabled.element = ActionRegistry.isEnabled(activity);
            tracker.log(new LogMessageSupplier2(LogMessageSupplier2.initConfigure_2, enabled));
            // Sets the pin locker's enabled state.
            pinLockerSetting.setEnabled(enabled.element);
        }

        // refreshHome comes after every adapter is registered, so the first list it builds can be
        // bound.
        refreshHome();
        TaskUtils.INSTANCE.bind(getAdapter(), new UiActionLambda(12, this));
        onHomeReady();
        // A copied link reloads the list; cleanupClipboard stops the watch with the view.
        ClipboardManager clipboardManager = ClipboardHelper.INSTANCE.getClipboardManager();
        if (clipboardManager != null) {
            clipboardManager.addPrimaryClipChangedListener(clipboardListener);
        }
    }

    /**
     * Resets the data source and builds a new load. A refresh while hidden replaces any earlier
     * deferred load, so only the latest one runs on the next onSupportVisible.
     */
    public void refreshHome() {
        EventTracker.instance.getTracker().log(LogMessageSupplier.startLoadAllAgain);
        DataSource.INSTANCE.reset();

        // The action sits in an ObjectRef that is handed either to the thread's runnable or to
        // StartThreadAction.
        Ref.ObjectRef actionRef = new Ref.ObjectRef();
        actionRef.element = new LoadAllDataAction(this);

        // Load right away when visible, otherwise defer until the fragment is shown.
        if (isHomeVisible) {
            // The load runs on a new thread. LoadAllDataAction hands its finished list to the UI
            // thread with runOnUiThread.
            new Thread(new SwitchRunnable(8, actionRef)).start();
            tracker.log(LogMessageSupplier.loadAllRunAgain);
        } else {
            deferredLoad = new StartThreadAction(actionRef);
            tracker.log(LogMessageSupplier.loadAllRunWhenResumeAgain);
        }
    }

    public final void addTutorialItems(ArrayList<Object> result) {
        // LoadAllDataAction calls this only when no downloading or recent items were found. It
        // adds nothing when the feature check is false.
        if (AppFeatures.isEnabled()) {
            result.add(new HeaderItem(
                    IconHelper.INSTANCE.getString(R.string.home_video_download_tutorial))
            );

            result.add(new TutorialItem("1",
                    IconHelper.INSTANCE.getString(R.string.home_video_tutorial_1),
                    R.drawable.download_guide)
            );

            result.add(new DividerItem());
        }
    }

    /**
     * formatCount(12) gives " (12)", which is appended to a header title.
     */
    public final String formatCount(int number) {
        return " (" + number + ")";
    }

    public List<Object> buildHomeItems() {
        // One callback object serves both the append made here and the one DirectoriesLoadedAction
        // makes after a scan.
        BuildLocalItemsAction loadCallback = new BuildLocalItemsAction(this);

        // Cached folders are appended at once and no scan is started.
        if (!videoItems.isEmpty()) {
            List<Object> items = videoItems;
            tracker.log(LogMessageSupplier.loadAllLocalByCache);
            loadCallback.appendItems();
            return items;
        } else {
            tracker.log(LogMessageSupplier.loadAllLocalNewStart);

            BaseLoader loader = EventTracker.instance.getLoader();
            // onLoaded is set before the isLoading check, so it is replaced even when no new load
            // is started.
            loader.onLoaded = new DirectoriesLoadedAction(this, loadCallback);

            FragmentActivity activity = getActivity();
            // A load already running is not started again, and without an activity nothing starts.
            if (loader.isLoading) {
                loader.logger.log(LogMessageSupplier.loadFailLoading);
            } else if (null != activity) {
                loader.logger.log(new LoadStartMessage(loader, activity));
                loader.markLoading();
                loader.startLoad(activity, new ListLoader(loader, activity));
            }

            List<Object> items = videoItems;
            // If videoItems is still empty, this append adds nothing. The returned list is
            // videoItems itself, which the callback fills later.
            loadCallback.appendItems();
            tracker.log(LogMessageSupplier.loadAllLocalDone);
            return items;
        }
    }

    @Override
    public void cleanupClipboard() {
        super.cleanupClipboard();
        // Removes the listener added in onActivityCreated. If the clipboard manager is
        // unavailable, nothing was added and nothing is removed.
        ClipboardManager clipboardManager = ClipboardHelper.INSTANCE.getClipboardManager();
        if (clipboardManager != null) {
            clipboardManager.removePrimaryClipChangedListener(clipboardListener);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        release();
    }

    @Override
    public void release() {
        // release runs from onDestroyView. viewCache may be null.
        if (null != viewCache) {
            viewCache.clear();
        }
    }
}
