/*
 * Stand-in for GSYVideoPlayer's ExoPlayer engine (tv.danmaku.ijk.media.exo2.Exo2PlayerManager from
 * gsyVideoPlayer-exo2; neither it nor ExoPlayer is served here). It plays through
 * android.media.MediaPlayer: a local path, a file:// URI or an http(s) URL.
 */
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
    private MediaPlayer mediaPlayer;
    private volatile int videoWidth;
    private volatile int videoHeight;
    private boolean released;

    @Override
    public void initVideoPlayer(Context context, String url, GSYMediaPlayerListener listener) {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> listener.onPrepared());
        mediaPlayer.setOnCompletionListener(mp -> listener.onAutoCompletion());
        // Returning true marks the error as handled, so MediaPlayer then skips the completion
        // listener; onAutoCompletion never follows an error.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            listener.onError(what, extra);
            return true;
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            videoWidth = width;
            videoHeight = height;
        });
        try {
            if (url.startsWith("/")) {
                mediaPlayer.setDataSource(url);
            } else {
                mediaPlayer.setDataSource(context, Uri.parse(url));
            }
            // Preparation runs asynchronously: this returns at once and listener.onPrepared
            // arrives later through MediaPlayer's callback.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Reported after the caller has returned, like the player's own errors.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!released) {
                    listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            });
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if (mediaPlayer != null && !released) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void start() {
        if (mediaPlayer != null && !released) {
            mediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null && !released) {
            mediaPlayer.pause();
        }
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public void release() {
        released = true;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
