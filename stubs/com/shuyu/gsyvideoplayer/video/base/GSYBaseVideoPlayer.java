/*
 * Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (com.shuyu:gsyVideoPlayer, not served here).
 * Adds window full screen: a second player of the same class, made with its (Context, boolean)
 * constructor, is laid over the activity's content, takes over the engine and hands it back on
 * onBackFullscreen. Also the back, full-screen and lock buttons of the layout.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.file.downloader.free.idm.adm.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYBaseVideoPlayer extends GSYVideoView {
    // Set in init, which runs inside the constructor: these fields take no initialisers.
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected ImageView mLockScreen;
    protected View mTopContainer;
    protected View mBottomContainer;
    protected View.OnClickListener mBackFromFullScreenListener;
    protected LockClickListener mLockClickListener;
    protected boolean mNeedLockFull;
    protected boolean mLockCurScreen;
    /** The page's player while this one is its full-screen copy. */
    protected GSYBaseVideoPlayer mSmallPlayer;
    /** The full-screen copy while this one is covered by it. */
    protected GSYBaseVideoPlayer mFullPlayer;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mBackButton = findViewById(R.id.back);
        mFullscreenButton = findViewById(R.id.fullscreen);
        mLockScreen = findViewById(R.id.lock_screen);
        mTopContainer = findViewById(R.id.layout_top);
        mBottomContainer = findViewById(R.id.layout_bottom);
        if (mFullscreenButton != null) {
            mFullscreenButton.setOnClickListener(this);
        }
        if (mLockScreen != null) {
            mLockScreen.setOnClickListener(this);
            mLockScreen.setVisibility(View.GONE);
        }
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setBackFromFullScreenListener(View.OnClickListener listener) {
        mBackFromFullScreenListener = listener;
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /** The full-screen copy while there is one, else this player. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return mFullPlayer != null ? mFullPlayer : this;
    }

    @Override
    public void onClick(View v) {
        if (mLockCurScreen && v.getId() != R.id.lock_screen) {
            return;
        }
        if (v.getId() == R.id.fullscreen) {
            if (mIfCurrentIsFullscreen) {
                onBackFullscreen();
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        } else if (v.getId() == R.id.lock_screen) {
            mLockCurScreen = !mLockCurScreen;
            mLockScreen.setImageResource(mLockCurScreen ? android.R.drawable.ic_secure : android.R.drawable.ic_partial_secure);
            int controls = mLockCurScreen ? View.GONE : View.VISIBLE;
            if (mTopContainer != null) {
                mTopContainer.setVisibility(controls);
            }
            if (mBottomContainer != null) {
                mBottomContainer.setVisibility(controls);
            }
            if (mStartButton != null) {
                mStartButton.setVisibility(controls);
            }
            if (mLockClickListener != null) {
                mLockClickListener.onClick(v, mLockCurScreen);
            }
        } else {
            super.onClick(v);
        }
    }

    /**
     * Lays a full-screen copy of this player over the activity's content and moves playback to it.
     * The two flags (hide action bar, hide status bar) are left to the page, which keeps its window
     * full screen itself.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = GSYVideoManager.scanForActivity(context);
        if (activity == null || mIfCurrentIsFullscreen || mFullPlayer != null) {
            return getCurrentPlayer();
        }
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, boolean.class).newInstance(activity, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context, boolean) constructor", e);
        }
        full.mSmallPlayer = this;
        full.setUp(mUrl, false, mTitle);
        full.mCurrentState = mCurrentState;
        full.mPauseBeforePrepared = mPauseBeforePrepared;
        full.mVideoAllCallBack = mVideoAllCallBack;
        full.mLockClickListener = mLockClickListener;
        full.mNeedLockFull = mNeedLockFull;
        if (full.mLockScreen != null && mNeedLockFull) {
            full.mLockScreen.setImageResource(android.R.drawable.ic_partial_secure);
            full.mLockScreen.setVisibility(View.VISIBLE);
        }
        if (full.mBackButton != null) {
            full.mBackButton.setOnClickListener(v -> {
                if (mBackFromFullScreenListener != null) {
                    mBackFromFullScreenListener.onClick(v);
                } else {
                    full.onBackFullscreen();
                }
            });
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(full, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mFullPlayer = full;
        if (isCurrentMediaListener()) {
            GSYVideoManager.instance().setListener(full);
        }
        full.addTextureView();
        full.updateStartImage();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        }
        return full;
    }

    /** Leaves window full screen: the full-screen copy goes and the page's player plays on. */
    public void onBackFullscreen() {
        if (mFullPlayer != null) {
            mFullPlayer.onBackFullscreen();
            return;
        }
        GSYBaseVideoPlayer small = mSmallPlayer;
        if (!mIfCurrentIsFullscreen || small == null) {
            return;
        }
        mSmallPlayer = null;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        small.mFullPlayer = null;
        small.mCurrentState = mCurrentState;
        small.mPauseBeforePrepared = mPauseBeforePrepared;
        if (isCurrentMediaListener()) {
            GSYVideoManager.instance().setListener(small);
        }
        // Made on the next pass, so a subclass that changes the render type on leaving full
        // screen (after this call) gets its own kind of view.
        small.post(small::addTextureView);
        small.updateStartImage();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, small);
        }
    }

    /**
     * Follows a rotation: landscape enters window full screen, portrait leaves it and enables the
     * orientation helper again.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!getCurrentPlayer().isIfCurrentIsFullscreen()) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else {
            if (getCurrentPlayer().isIfCurrentIsFullscreen()) {
                GSYVideoManager.backFromWindowFull(activity);
            }
            if (orientationUtils != null) {
                orientationUtils.setEnable(true);
            }
        }
    }
}
