/*
 * Produces "onPlayError " followed by the message given at construction, as a Function0 that
 * VideoPlayerCallback hands to its logger when it falls back to the remote URL; a null message
 * prints as null.
 */
package app.video;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/*
 * 视频播放错误记录
 */
public final class PlayErrorLog extends Lambda<Object> implements Function0<Object> {

    public final String message;

    @Override
    public Object invoke() {
        return "onPlayError " + message;
    }

    public PlayErrorLog(@NotNull VideoPlayerCallback callback, String message) {
        super(0);
        this.message = message;
    }
}
