/*
 * Stand-in for GSYVideoPlayer's IPlayerManager (com.shuyu:gsyVideoPlayer, not served here):
 * one playback engine, made by PlayerFactory.
 */
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

public interface IPlayerManager {
    /** Opens url and prepares it; the result reaches listener on the main thread. */
    void initVideoPlayer(Context context, String url, GSYMediaPlayerListener listener);

    void setSurface(Surface surface);

    void start();

    void pause();

    int getVideoWidth();

    int getVideoHeight();

    void release();
}
