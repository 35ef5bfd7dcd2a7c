package app.video;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * Keeps the page for the player's lock callback: while the player is locked the page does not turn
 * with the device.
 */
public final class VideoLockListener implements LockClickListener {

    public final VideoPageFragment page;

    public VideoLockListener(VideoPageFragment page){
        this.page = page;
    }

    @Override
    public void onClick(View view, boolean lock) {
        OrientationUtils orientation = page.orientationUtils;
        if (orientation != null) {
            orientation.setEnable(!lock);
        }
    }

}
