/*
 * A GL render that draws each video frame twice, side by side. Each copy is half the screen wide,
 * scaled to keep the video's aspect ratio and centred vertically in the player's measured height.
 * After the base class draws, onDrawFrame resets the MVP matrix to identity, computes the
 * viewports from the player and screen sizes, logs them through DrawFrameLog, and draws the strip
 * into the left and then the right viewport.
 */
package app.video;

import android.content.res.Resources;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.lanmetec.video.SpVideoPlayer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import javax.microedition.khronos.opengles.GL10;

import app.media.util.AppLog;
import app.media.util.IconHelper;

import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewSimpleRender;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class VideoRenderer extends GSYVideoGLViewSimpleRender {

    @Override
    public void onDrawFrame(@NotNull GL10 glUnused) {
        if   (glUnused == null)  {
            Intrinsics.checkNotNullParameter(glUnused, "glUnused");
            throw null;
        } else {
            super.onDrawFrame(glUnused);
            float[] matrix = new float[16];
            // The identity matrix replaces the transform used by the base draw, so the quad fills
            // each viewport as it is for the two draws below.
            Matrix.setIdentityM(matrix, 0);
            GLES20.glUniformMatrix4fv(super.getMuMVPMatrixHandle(), 1, false, matrix, 0);
            GSYVideoView videoView = player;
            // Without a player, both dimensions default to 1, which gives a square aspect.
            float videoWidth = videoView != null ? (float)videoView.getCurrentVideoWidth() : 1.0F;

            videoView = player;
            float videoHeight = videoView != null ? (float)videoView.getCurrentVideoHeight() : 1.0F;

            Resources resources = IconHelper.Companion.getContext().getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "CONTEXT.resources");
            int width = resources.getDisplayMetrics().widthPixels;
            // each half of the screen shows one copy of the frame
            Ref.IntRef viewWidth = new Ref.IntRef();
            viewWidth.element =  (width / 2) ;
            Ref.IntRef viewHeight = new Ref.IntRef();
            // Example: a 1080-pixel wide screen gives viewWidth 540, and a 1920x1080 video gives
            // viewHeight 540*1080/1920 = 303. A video width of 0 makes the float quotient
            // infinite, and the int cast turns it into Integer.MAX_VALUE.
            viewHeight.element = (int) (viewWidth.element * videoHeight / videoWidth);
            Ref.IntRef playHeight = new Ref.IntRef();
            GSYBaseVideoPlayer basePlayer = player;
            FrameLayout currentPlayer;
            int measuredHeight;
            if (basePlayer != null && (currentPlayer = basePlayer.getCurrentPlayer()) != null) {
                measuredHeight = currentPlayer.getMeasuredHeight();
            } else {
                measuredHeight = 0;
            }
            playHeight.element = measuredHeight;

            Ref.IntRef viewY = new Ref.IntRef();
            // Example: playHeight 800 gives viewY (800-303)/2 = 248. A player shorter than
            // viewHeight makes viewY negative, and with no player playHeight is 0.
            viewY.element = (playHeight.element - viewHeight.element) / 2;
            AppLog.logger.log(new DrawFrameLog(playHeight, viewY, viewWidth, viewHeight));
            // A GL viewport's y is measured from the bottom of the surface, so viewY is the gap
            // below the copy.
            GLES20.glViewport(0, viewY.element, viewWidth.element, viewHeight.element);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            // The right copy starts at x = viewWidth, for example 540, and has the same size as
            // the left one.
            int halfWidth = viewWidth.element;
            GLES20.glViewport(halfWidth, viewY.element, halfWidth, viewHeight.element);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            // glFinish blocks until both draws are complete before the frame returns.
            GLES20.glFinish();
        }
    }

    /**
     * Null makes both video dimensions fall back to 1 and playHeight to 0.
     */
    @Nullable
    public SpVideoPlayer player;
}
