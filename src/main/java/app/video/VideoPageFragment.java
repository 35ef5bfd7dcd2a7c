/*
 * A video page that plays one local or remote video in an SpVideoPlayer above a tabbed file list,
 * with an ad container and full-screen handling. The source fields are filled on the static
 * instance by VideoPageCompanion, read by setupPlayer in onActivityCreated, and read again by
 * VideoPlayerCallback on errors. onCreateView must run first to find the player and ad views.
 * onActivityCreated then builds OrientationUtils around that player and starts playback, and the
 * lifecycle methods pause, resume, rotate and release it. isPlay and isPaused gate which of those
 * steps touch the player.
 */
package app.video;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.lanmetec.video.SpVideoPlayer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import app.ads.AdController;
import com.file.downloader.free.idm.adm.R;
import app.home.DownloadTabsFragment;
import app.home.FileListFragment;
import app.inject.Injector;
import app.media.util.Logger;
import app.media.settings.AppSettingsHolder;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import com.lanmetec.downloader.room.FileEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

import unnamed.ActionLambda2;
import unnamed.ClickDispatcher;
import unnamed.FileEntityLambda;
import unnamed.ListSetupLambda;
import unnamed.LogMessageSupplier2;

public final class VideoPageFragment extends FileListFragment {

    /**
     * Found in onCreateView. onConfigurationChanged shows it only in portrait.
     */
    public ViewGroup adsContainer;
    /**
     * Found in onCreateView by its id and null before then. onActivityCreated and setupPlayer use
     * it as found.
     */
    public SpVideoPlayer player;
    /**
     * True from onPause until onResume. While it is true, onConfigurationChanged does not forward
     * to the player.
     */
    public boolean isPaused;
    /**
     * Set true by VideoPlayerCallback.onPrepared; this class does not reset it.
     */
    public boolean isPlay;
    /**
     * Created in onActivityCreated. While it is null, isPortrait answers false and the back and
     * rotation steps skip it.
     */
    public OrientationUtils orientationUtils;
    /**
     * Emptied by release when the view is destroyed.
     */
    public HashMap cache;

    @NotNull
    public String localPath = "";

    @NotNull
    public String uri = "";

    @NotNull
    public String title = "";

    @NotNull
    public String remoteUrl = "";
    /**
     * When true, VideoPlayerCallback.onPlayError starts remoteUrl once and then clears this flag.
     */
    public boolean pendingPlay;

    @Override
    public void onDestroy() {
        super.onDestroy();
        Injector.getInstance().inject(this);
        Activity activity = this.getActivity();
        if (activity != null) {
            // Clears the same window flag that onActivityCreated sets.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        logger.log(new LogMessageSupplier2(LogMessageSupplier2.onDestroy, this));
        // The current player is released here only if VideoPlayerCallback.onPrepared set isPlay.
        if (this.isPlay) {
           SpVideoPlayer  player = this.player;
            if (player != null) {
                GSYVideoView currentPlayer = player.getCurrentPlayer();
                if (currentPlayer != null) {
                    currentPlayer.release();
                }
            }
        }

        // Releasing the orientation listener stops rotation callbacks after the page is gone.
        OrientationUtils orientation = this.orientationUtils;
        if (orientation != null) {
            orientation.releaseListener();
        }

        // The callback runs once per onDestroy call and is then replaced by instance32, so the next call
        // runs that one instead.
        onDestroyCallback.invoke();
        onDestroyCallback = ActionLambda2.instance32;
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater,
                  @Nullable ViewGroup container,
                  @Nullable Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }

        // Inflated without attaching, because the fragment adds the returned view itself.
        View view = inflater.inflate(R.layout.activity_video, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "this");
        this.setupList(view);
        this.adsContainer = (ViewGroup) view.findViewById(R.id.contain_ads);
        // The player must be found here, because onActivityCreated passes it to OrientationUtils
        // and setupPlayer builds options into it.
        this.player = (SpVideoPlayer) view.findViewById(R.id.video_player);
        logger.log(new LogMessageSupplier2(LogMessageSupplier2.initVideo, this));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Injector.getInstance().inject(this);
        Activity activity = this.getActivity();
        if (activity != null) {
            // This flag is set here and cleared again in onDestroy.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        AppSettingsHolder.INSTANCE.setEnabled(false);
        int containerId = R.id.contain_view_pager;
        DownloadTabsFragment tab = new DownloadTabsFragment();
        String localPath = this.localPath;
        // The companion replaces a null path with "", so this check only guards the tab's title
        // field.
        if (localPath == null) {
            Intrinsics.checkNotNullParameter(localPath, "<set-?>");
            throw null;
        }
        tab.title = localPath;
        tab.pagerHooks.add(ListSetupLambda.instance);

        tab.onFileSelected = new FileEntityLambda(1,tab,this);
        // load the tabs fragment as the root of the child fragment manager
        loadRootFragment(containerId, tab);
        // Built with whatever player the view was created with. It stays disabled until
        // VideoPlayerCallback.onPrepared enables it.
        this.orientationUtils = new OrientationUtils(this.getActivity(), this.player);
        OrientationUtils ort = this.orientationUtils;
        if (ort != null) {
            ort.setEnable(false);
        }
        AdController.INSTANCE.onCounterAdvance(2);
        // setupPlayer runs last, so OrientationUtils already exists, disabled, before playback can
        // start and onPrepared can enable it.
        this.setupPlayer();
    }

    @Override
    public boolean onBackPressedSupport() {
        // portrait is read before backToProtVideo, so the branch below uses the orientation at the
        // moment of the press.
        boolean portrait = this.isPortrait();
        logger .log(new LogMessageSupplier2(LogMessageSupplier2.onBackPressedSupport, this));
        OrientationUtils orientation = this.orientationUtils;
        if (orientation != null) {
            orientation.backToProtVideo();
        }

        // Every branch returns true, so the back press is always consumed. In landscape the page
        // stays after turning back. In portrait the page stays if GSYVideoManager leaves window
        // full screen, and otherwise pop closes it.
        if (portrait  && GSYVideoManager.backFromWindowFull(getContext())) {
            return true;
        } else if (!portrait) {
            return true;
        } else {
            pop();
            return true;
        }
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration  newConfig) {
        if ( newConfig == null) {
            Intrinsics.checkNotNullParameter(newConfig, "newConfig");
            throw null;
        } else  {
            super.onConfigurationChanged(newConfig);
            // Rotation is forwarded to the player only after onPrepared and while the page is not
            // paused.
            if (this.isPlay && !this.isPaused) {
                SpVideoPlayer player = this.player;
                if (player != null) {
                    player.onConfigurationChanged(this.getActivity(),  newConfig, this.orientationUtils, true, true);
                }
            }

            ViewGroup ads = this.adsContainer;
            if (ads != null) {
                // With no OrientationUtils, isPortrait is false, so the ads are hidden.
                ads.setVisibility(this.isPortrait() ? View.VISIBLE : View.GONE);
            }

            logger.log(new LogMessageSupplier2(LogMessageSupplier2.onConfigurationChanged, this));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache here ties its lifetime to the view rather than to the fragment.
        this.release();
    }

    @Override
    public void release() {
        HashMap cache = this.cache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Pauses the current video before super.onPause, then sets isPaused, which stops
     * onConfigurationChanged from forwarding.
     */
    @Override
    public void onPause() {
       SpVideoPlayer player = this.player;
        if (player != null) {
            GSYVideoView currentPlayer = player.getCurrentPlayer();
            if (currentPlayer != null) {
                currentPlayer.onVideoPause();
            }
        }

        super.onPause();
        this.isPaused = true;
        OrientationUtils orientation = this.orientationUtils;
        if (orientation != null) {
            orientation.setIsPause(true);
        }
        logger.log(new LogMessageSupplier2(LogMessageSupplier2.onPause, this));
    }

    /**
     * Mirrors onPause: the video resumes first, then super.onResume runs, then isPaused is cleared.
     */
    @Override
    public void onResume() {
        SpVideoPlayer player = this.player;
        if (player != null) {
            GSYVideoView currentPlayer = player.getCurrentPlayer();
            if (currentPlayer != null) {
                currentPlayer.onVideoResume();
            }
        }

        super.onResume();
        this.isPaused = false;
        OrientationUtils orientation = this.orientationUtils;
        if (orientation != null) {
            orientation.setIsPause(false);
        }
        logger.log(new LogMessageSupplier2(LogMessageSupplier2.onResume, this));
    }

    public final boolean isPortrait() {
        OrientationUtils orientation = this.orientationUtils;
        // getIsLand returns 0 in portrait; any other value, or a missing OrientationUtils, counts
        // as not portrait.
        return orientation != null && orientation.getIsLand() == 0;
    }

    /**
     * The player's back button and its back-from-full-screen listener: the page's back handling
     * (turn back to portrait, leave window full screen, else leave the page).
     */
    public final void toggleFullscreen() {
        onBackPressedSupport();
    }

    public final void setupPlayer() {
        // setRotateViewAuto(false) leaves rotation to the page's own OrientationUtils, which
        // onPrepared enables.
        GSYVideoOptionBuilder options = (new GSYVideoOptionBuilder())
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setShowPauseCover(false);

        // uri takes priority over remoteUrl. Each is used only when isBlank returns false for it, and
        // if neither qualifies no URL is set.
        if (!StringsKt.isBlank(this.uri)) {
            options.setUrl(this.uri);
        } else if (!StringsKt.isBlank(this.remoteUrl)) {
            options.setUrl(this.remoteUrl);
        }

        // Caching while playing is off, matching the false passed to setUp in the onPlayError
        // fallback. The callback and the lock listener both hold this page, so their events act on
        // the fields here.
        options.setCacheWithPlay(false)
                .setVideoTitle(this.title)
                .setVideoAllCallBack(new VideoPlayerCallback(this))
                .setLockClickListener(new VideoLockListener(this))
                .build(this.player);
        SpVideoPlayer player = this.player;
        if (player != null)   {
            player.syncVrState();

           ImageView backButton = player.getBackButton();
            if (backButton != null) {
                backButton.setOnClickListener(new ClickDispatcher(13,this));
            }
            player.setBackFromFullScreenListener(new ClickDispatcher(14,this));
            ImageView fullscreenButton = player.getFullscreenButton();
            if (fullscreenButton != null) {
                fullscreenButton.setOnClickListener(new ClickDispatcher(15,this));
            }
            logger.log(new LogMessageSupplier2(LogMessageSupplier2.startPlay, this));
            // This starts loading the URL chosen above; VideoPlayerCallback's onPrepared or
            // onPlayError then follows.
            player.startPlayLogic();
        }

    }

    public static final VideoPageCompanion companion = new VideoPageCompanion(null);

    /**
     * Created once in the static block, and the companion writes the video source into it.
     */
    public static VideoPageFragment instance;

    public static Logger  logger;

    /**
     * Starts as instance31; onDestroy swaps it after each run.
     */
    public static Function0<Unit> onDestroyCallback;
    static {
        // Made when the class first loads, before any companion call can write to it.
        instance = new VideoPageFragment();

        // Set once at class load, so the Exo2 manager is in place before setupPlayer builds any
        // player.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);// exo渲染

        onDestroyCallback = ActionLambda2.instance31;//回调监听

        // 日志
        logger = new Logger("PageVideo");
    }
}
