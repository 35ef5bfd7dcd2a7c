package app.video;

/**
 * Keeps the page for the player's lock callback and adds no methods of its own.
 */
public final class VideoLockListener implements l2.l.a.v.f {

    public final VideoPageFragment page;

    public VideoLockListener(VideoPageFragment page){
        this.page = page;
    }

}
