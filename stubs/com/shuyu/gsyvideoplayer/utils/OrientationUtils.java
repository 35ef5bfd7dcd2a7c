/*
 * Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu:gsyVideoPlayer, not served here).
 * Turns the activity with the device (portrait, landscape, reverse landscape) while enabled and not
 * paused; after a turn by click it waits until the device is held the same way before it follows
 * the sensor again. getIsLand(): 0 portrait, 1 landscape, 2 reverse landscape.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final Activity mActivity;
    private final OrientationEventListener mOrientationEventListener;
    private int mIsLand;
    private boolean mEnable = true;
    private boolean mIsPause;
    private boolean mClick;

    /** videoPlayer is the player the activity shows; the turns themselves reach it as rotations. */
    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        mActivity = activity;
        mOrientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                onRotation(rotation);
            }
        };
        mOrientationEventListener.enable();
    }

    private void onRotation(int rotation) {
        if (!mEnable || mIsPause || rotation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        int land;
        if (rotation <= 30 || rotation >= 330) {
            land = 0;
        } else if (rotation >= 230 && rotation <= 310) {
            land = 1;
        } else if (rotation >= 30 && rotation <= 95) {
            land = 2;
        } else {
            return;
        }
        if (mClick) {
            if ((land == 0) != (mIsLand == 0)) {
                return;
            }
            mClick = false;
        }
        if (land != mIsLand) {
            setLand(land);
        }
    }

    private void setLand(int land) {
        mIsLand = land;
        mActivity.setRequestedOrientation(land == 0 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : land == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
    }

    /** Turns between portrait and landscape, as the full-screen button does. */
    public void resolveByClick() {
        mClick = true;
        setLand(mIsLand == 0 ? 1 : 0);
    }

    /** Turns back to portrait; returns the delay to wait for the turn, 0 when already portrait. */
    public int backToProtVideo() {
        if (mIsLand > 0) {
            mClick = true;
            setLand(0);
            return 500;
        }
        return 0;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
        if (enable) {
            mOrientationEventListener.enable();
        } else {
            mOrientationEventListener.disable();
        }
    }

    public void setIsPause(boolean isPause) {
        mIsPause = isPause;
    }

    public int getIsLand() {
        return mIsLand;
    }

    public void releaseListener() {
        mOrientationEventListener.disable();
    }
}
