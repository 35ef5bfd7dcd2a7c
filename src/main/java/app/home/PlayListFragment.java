/*
 * List screen for playable files. Like HomeFragment it builds on FileListFragment, but file
 * entries span a full row and FileEntity is bound with PlayFileAdapter. While pendingLoad is true,
 * each onSupportVisible launches a LoadAllDatasAction in GlobalScope. itemsProvider and
 * onFileClick are public hooks with defaults. prepareFiles tags each file with its grid column
 * before converting the list. onCreate chooses the layout through layoutRes.
 */
package app.home;

import android.os.Bundle;

import com.lanmetec.downloader.room.FileEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ads.AdController;
import app.ads.NativeAd;
import app.ads.NativeAdBase;
import app.ads.NativeAdImpl;
import unnamed.FileCallbackLambda;
import app.common.DefaultSuppliers;
import app.common.FileClickAction;
import unnamed.LogMessageSupplier;
import app.download.DataSource;
import com.file.downloader.free.idm.adm.R;
import app.download.adapter.AdAdapter;
import app.download.adapter.ConfigAdapter;
import app.download.adapter.DividerAdapter;
import app.download.adapter.DividerItem;
import app.download.adapter.DownloadItemAdapter;
import app.download.adapter.DownloadTaskAdapter;
import app.download.adapter.FolderAdapter;
import app.download.adapter.GuideAdapter;
import app.download.adapter.GuideItem;
import app.download.adapter.HeaderItem;
import app.download.adapter.NativeAdAdapter;
import app.download.adapter.NativeAdImplAdapter;
import app.download.adapter.PinLockerAdapter;
import app.download.adapter.PlayFileAdapter;
import app.download.adapter.ProgressItem;
import app.download.adapter.SectionAdapter;
import app.download.adapter.SectionItem;
import app.download.adapter.TitleAdapter;
import app.download.adapter.TutorialAdapter;
import app.download.adapter.TutorialItem;
import com.liulishuo.okdownload.DownloadTask;
import com.helper.core.misc.FileEntityUtils;
import app.items.ConfigItem;
import app.items.DownloadItem;
import app.items.FolderItem;
import app.items.HistoryItem;
import app.items.PinLockerItem;
import app.lifecycle.LifecycleAware;
import app.media.util.IndexSettings;
import app.media.util.Logger;
import app.media.util.RelativeTimeFormatter;
import app.music.adapter.HistoryListAdapter;
import app.music.adapter.LocalFileItem;
import app.music.adapter.MusicListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

/**
 * Play list screen. Its onSupportVisible starts a load only while pendingLoad is set.
 */
public class PlayListFragment extends FileListFragment
        implements LifecycleAware {

    /**
     * Starts true, so the first onSupportVisible loads. Nothing in this class sets it to false.
     */
    public boolean pendingLoad = true;
    /** Set on the tab page of recent downloads. */
    public boolean isRecent;
    /**
     * May be null. release clears it when the view is destroyed.
     */
    public HashMap viewCache;

    /**
     * Replaced through setOnFileClick; until then it holds the default callback.
     */
    public Function1<? super FileEntity, Unit> onFileClick = FileCallbackLambda.DEFAULT;

    public final void setOnFileClick(Function1<? super FileEntity, Unit> clickHandler) {
        onFileClick = clickHandler;
    }

    /**
     * Ad slots are created with the fragment, each under its placement key.
     */
    public NativeAd middleSection = AdController.INSTANCE
            .createAd("play_list_middle");

    public NativeAd topSection = AdController.INSTANCE
            .createAd("play_list_top");

    public Function0<? extends ArrayList<Object>> itemsProvider = DefaultSuppliers.emptyList;

    /**
     * Changes the FileEntity objects in place before conversion: var2 gets index modulo
     * columnCount as text. With columnCount 3, indexes 0 to 3 give "0", "1", "2", "0". The index
     * counts every item, so a non-file entry still moves the column on.
     */
    public final List<Object> prepareFiles(List<Object> files) {
        List<Object> result = files;
        int index = 0;
        int size = result.size();

        // Tag each file with its column position in the grid.
        while (index < size) {
            Object item = result.get(index);
            if (item instanceof FileEntity) {
                FileEntity fileEntity = (FileEntity) item;
                fileEntity.setVar2(String.valueOf(index % IndexSettings.INSTANCE.columnCount()));
            }

            ++index;
        }

        return FileEntityUtils.toItemList(files);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // super runs first here, whereas HomeFragment sets selectionHandler before calling super.
        super.onActivityCreated(savedInstanceState);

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
        // These spans are shares of 6. LocalFileItem takes 2, the 1-span types fit six per row,
        // and NativeAdBase depends on columnCount, which must not be 0.
        setSpanSize(DownloadTask.class, 6);
        setSpanSize(TutorialItem.class, 6);
        setSpanSize(LocalFileItem.class, 2);
        // Files take a full row here, while NativeAdBase still uses 6 / columnCount.
        setSpanSize(FileEntity.class, 6);
        setSpanSize(NativeAdBase.class, 6 / IndexSettings.INSTANCE.columnCount());
        setSpanSize(NativeAd.class, 6);
        setSpanSize(ProgressItem.class, 6);
        setSpanSize(DownloadItem.class, 1);
        setSpanSize(HistoryItem.class, 6);
        setSpanSize(PinLockerItem.class, 1);
        setSpanSize(ConfigItem.class, 1);

        // Assigned after super.onActivityCreated, so it is not in place during that call.
        selectionHandler = new FileClickAction(1, this);

        Function5 handler = itemClickHandler;

        // Adapters are registered only when itemClickHandler is set. The set matches HomeFragment
        // except that FileEntity uses PlayFileAdapter.
        if (handler != null) {
            getAdapter().registerAdapter(FileEntity.class, new PlayFileAdapter(handler));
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
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate and before the view is created, so the base class can inflate
        // the play-list layout.
        layoutRes = R.layout.fragment_play_list;
    }

    public final void loadFilesAsync() {
        tracker.log(LogMessageSupplier.playListLoadStart);
        // GlobalScope is not tied to the fragment's lifecycle, so the launched load can go on
        // after the view is destroyed.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAllDatasAction(this, null));
    }

    @Override
    public void onSupportVisible() {
        Logger.resume();

        // pendingLoad is not cleared here, so every onSupportVisible reloads while it stays true. Unlike
        // HomeFragment, this does not touch DataSource.
        if (pendingLoad) {
            // Every visible event reloads while the flag stays true.
            loadFilesAsync();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view cache is cleared each time the view goes.
        release();
    }

    @Override
    public void release() {
        if (null != viewCache) {
            viewCache.clear();
        }
    }
}
