/*
 * Carries the four IntRef holders that VideoRenderer.onDrawFrame fills for one frame and turns
 * them into a single log line when invoked. Because the text is built inside invoke, no string is
 * assembled unless the logger actually calls it.
 */
package app.video;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * 渲染
 */
public final class DrawFrameLog extends Lambda<Object> implements Function0<Object> {

    /**
     * Reads each holder's element only when invoke runs. For example, 800, 248, 540 and 303 give
     * "onDrawFrame playHeight800 y=248 540 303".
     */
    @Override
    public Object invoke() {
        // Each ' ' is a char appended to a String, so it becomes a space rather than its numeric
        // code.
        return "onDrawFrame playHeight" + playHeight.element + " y=" + viewY.element + ' ' + viewWidth.element + ' ' + viewHeight.element;
    }

    public DrawFrameLog(Ref.IntRef playHeight, Ref.IntRef viewY, Ref.IntRef viewWidth, Ref.IntRef viewHeight) {
        // Arity 0 matches Function0's parameterless invoke.
        super(0);
        this.playHeight = playHeight;
        this.viewY = viewY;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    /**
     * The holders are shared with the renderer, not copied; they are set only by the constructor.
     */
    @NotNull
    public final Ref.IntRef playHeight;
    @NotNull
    public final Ref.IntRef viewY;
    @NotNull
    public final Ref.IntRef viewWidth;
    @NotNull
    public final Ref.IntRef viewHeight;
}
