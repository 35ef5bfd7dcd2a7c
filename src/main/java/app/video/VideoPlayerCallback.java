/*
 * Connects player events back to one VideoPageFragment. onPrepared enables rotation and marks the
 * page as playing. onPlayError retries once with the page's remote URL while pendingPlay is set.
 * onQuitFullscreen turns the page back to portrait, and onClickStop only logs. Log lines go
 * through the companion's logger.
 */
package app.video;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.lanmetec.video.SpVideoPlayer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import com.helper.core.misc.FileEntityUtils;

import unnamed.LogMessageSupplier2;

/**
 * Only onClickStop, onPlayError, onPrepared and onQuitFullscreen do anything; every other callback
 * is empty. All of them act on the page given to the constructor.
 */
public final class VideoPlayerCallback extends GSYSampleCallBack {
    public void a(@Nullable String url, @NotNull Object... objects) {
    }

    public void b(@Nullable String url, @NotNull Object... objects){
    }

    public void c(@Nullable String url, @NotNull Object... objects){
    }

    public void d(@Nullable String url, @NotNull Object... objects){
    }

    public void e(@Nullable String url, @NotNull Object... objects){
    }

    public void f(@Nullable String url, @NotNull Object... objects){
    }

    public void g(@Nullable String url, @NotNull Object... objects){
    }

    public void h(@Nullable String url, @NotNull Object... objects){
    }

    public void i(@Nullable String url, @NotNull Object... objects){
    }

    public void j(@Nullable String url, @NotNull Object... objects){
    }

    @Override
    public void onClickStopFullscreen(String url, @NotNull Object... objects){
    }

    @Override
    public void onEnterFullscreen(String url, @NotNull Object... objects) {
    }

    @Override
    public void onEnterSmallWidget(String url, @NotNull Object... objects) {
    }

    public void r(@Nullable String url, @NotNull Object... objects) {
    }

    public void s(@Nullable String url, @NotNull Object... objects) {
    }

    public void t(@Nullable String url, @NotNull Object... objects) {
    }

    public void u(@Nullable String url, @NotNull Object... objects) {
    }

    public void v(@Nullable String url, @NotNull Object... objects) {
    }


    @Override
    public void onClickStop(@Nullable String url, @NotNull Object... objects) {
        if (objects == null) {
            Intrinsics.checkNotNullParameter(objects, "objects");
            throw null;
        }
        VideoPageFragment.companion.getLogger().log(new LogMessageSupplier2(LogMessageSupplier2.onClickStop, url));
    }

    @Override
    public void onPlayError(@Nullable String url, @NotNull Object... objects) {
        if (objects == null) {
            Intrinsics.checkNotNullParameter(objects, "objects");
            throw null;
        }

        VideoPageFragment page = this.page;
        // Both conditions must hold: pendingPlay is set and isValidUrl accepts remoteUrl. For
        // example, a local file that exists but fails to play triggers this, and the same page
        // then switches to remoteUrl.
        if (page.pendingPlay && FileEntityUtils.isValidUrl(page.remoteUrl)) {
           SpVideoPlayer player = page.player;
            if (player != null) {
                // false turns off caching for the retried URL, and the page title is passed again.
                player.setUp(page.remoteUrl,false,page.title);
                player.startPlayLogic();
                VideoPageFragment.companion.getLogger().log(new PlayErrorLog(this,url));
            }
            // The flag is cleared even when player is null, so a later error never retries; this
            // limits the fallback to one attempt.
            page.pendingPlay = false;
        }
    }

    @Override
    public void onPrepared(@Nullable String url, @NotNull Object... objects){
        if (objects == null) {
            Intrinsics.checkNotNullParameter(objects, "objects");
            throw null;
        }
        // Orientation stays disabled from onActivityCreated until this point. isPlay then makes
        // onDestroy release the player.
        OrientationUtils orientation = page.orientationUtils;
        if (orientation != null) {
            orientation.setEnable(true);
        }
        page.isPlay = true;
        VideoPageFragment.companion.getLogger().log(new LogMessageSupplier2(LogMessageSupplier2.onPrepare, url));
    }

    @Override
    public void onQuitFullscreen(@Nullable String url, @NotNull Object... objects){
        if (objects == null) {
            Intrinsics.checkNotNullParameter(objects, "objects");
            throw null;
        }
        VideoPageFragment.companion.getLogger().log(new LogMessageSupplier2(LogMessageSupplier2.onQuitFullscreen, url));
        // Leaving full screen through the player also returns the orientation to portrait, as
        // onBackPressedSupport does.
        OrientationUtils orientation = page.orientationUtils;
        if (orientation != null) {
            orientation.backToProtVideo();
        }
    }

    /**
     * The page whose fields these callbacks read and write, fixed at construction.
     */
    public final VideoPageFragment page;

    public VideoPlayerCallback(VideoPageFragment page){
        this.page = page;
    }
}
