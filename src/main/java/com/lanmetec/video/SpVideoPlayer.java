/*
 * Video player built on GSYVideoPlayer's StandardGSYVideoPlayer, with a VR toggle button. The VR
 * on/off state lives in the app settings. syncVrState reads it, and setVr switches the global
 * render type, installs a VideoRenderer for VR and swaps the button icon. Clicking the button
 * flips the setting, then either rebuilds the texture view in fullscreen or enters fullscreen when
 * VR has just been turned on.
 */
package com.lanmetec.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.file.downloader.free.idm.adm.R;
import app.media.settings.AppSettingsHolder;
import app.media.util.IconHelper;
import app.media.util.AppLog;
import app.video.VideoPageFragment;
import app.video.VideoRenderer;

import unnamed.LogMessageSupplier;

public final class SpVideoPlayer extends StandardGSYVideoPlayer {

   /**
    * Null when the layout has no btn_vr view; each use checks for null.
    */
   public ImageView mVrButton;

   public final ImageView getMVrButton() {
      return this.mVrButton;
   }

   public final void setMVrButton(ImageView mVrButton) {
      this.mVrButton = mVrButton;
   }

   public SpVideoPlayer(Context context, boolean fullFlag) {
      super(context, Boolean.valueOf(fullFlag));
   }

   public SpVideoPlayer(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public SpVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs);
   }

   /**
    * Layout the parent inflates during init; it supplies the btn_vr view looked up below.
    */
   public int getLayoutId() {
      return R.layout.video_layout_sp;
   }

   public void init(Context context) {
      super.init(context);
      this.mVrButton = (ImageView)this.findViewById(R.id.btn_vr);
      // Applies the saved VR state before the listener is attached, so the icon and render type
      // match the setting as soon as the player is set up.
      this.syncVrState();
      ImageView button = this.mVrButton;
      if(button != null) {
         button.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
               AppSettingsHolder.INSTANCE.getSettings().setVrMode(!AppSettingsHolder.INSTANCE.getSettings().isVrMode());
               SpVideoPlayer.this.syncVrState();
               // In fullscreen the video is paused, the texture view is re-added under the render
               // type just set, and playback then resumes.
               if(SpVideoPlayer.this.mIfCurrentIsFullscreen) {
                  SpVideoPlayer.this.onVideoPause();
                  SpVideoPlayer.this.addTextureView();
                  SpVideoPlayer.this.onVideoResume();
               } else if(AppSettingsHolder.INSTANCE.getSettings().isVrMode()) {
                  SpVideoPlayer.this.getFullscreenButton().performClick();
               }

            }
         });
      }

   }

   public void onClick(View v) {
      // Logs only when start is pressed outside the pause state. The parent always handles the click.
      if(v != null && this.mCurrentState != CURRENT_STATE_PAUSE && v.getId() == R.id.start) {
         AppLog.logger.log(LogMessageSupplier.videoPause);
      }

      super.onClick(v);
   }

   public void onBackFullscreen() {
      super.onBackFullscreen();
      // Leaving fullscreen always turns VR off and resets the render type to SUFRACE.
      AppSettingsHolder.INSTANCE.getSettings().setVrMode(false);
      this.syncVrState();
   }

   public final void syncVrState() {
      this.setVr(AppSettingsHolder.INSTANCE.getSettings().isVrMode());
   }

   public final void setVr(boolean vr) {
      // The message text is built by VrLogMessage, for example "setVr true".
      VideoPageFragment.companion.getLogger().log(new VrLogMessage(vr));
      ImageView button;
      if(vr) {
         // The render type is set through a static call, so it is shared rather than per player.
         // GLSURFACE is paired with the custom GL renderer, which holds a reference back to this
         // player.
         GSYVideoType.setRenderType(GSYVideoType.GLSURFACE);
         // A new renderer is created on every call with vr true.
         VideoRenderer renderer = new VideoRenderer();
         renderer.player = this;
         this.setCustomGLRenderer(renderer);
         button = this.mVrButton;
         if(button != null) {
            button.setImageDrawable(IconHelper.activeDrawable(IconHelper.INSTANCE, R.drawable.icon_vr, 0, 2));
         }
      } else {
         GSYVideoType.setRenderType(GSYVideoType.SUFRACE);
         button = this.mVrButton;
         if(button != null) {
            button.setImageDrawable(IconHelper.inactiveDrawable(IconHelper.INSTANCE, R.drawable.icon_vr, 0, 2));
         }
      }

   }

   public SpVideoPlayer(Context context) {
      super(context);
   }
}
