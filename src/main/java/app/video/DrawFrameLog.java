package app.video;

import org.jetbrains.annotations.NotNull;

import p2.v.b.a;
import p2.v.c.j;
import p2.v.c.r;

/**
 * 渲染
 */
public final class DrawFrameLog extends j implements a<Object> {

    /**
     * Reads each holder's a only when invoke runs. For example, 800, 248, 540 and 303 give
     * "onDrawFrame playHeight800 y=248 540 303".
     */
    @Override
    public Object invoke() {
        return "onDrawFrame playHeight" + playHeight.a + " y=" + viewY.a + ' ' + viewWidth.a + ' ' + viewHeight.a;
    }

    public DrawFrameLog(r playHeight, r viewY, r viewWidth, r viewHeight) {
        super(0);
        this.playHeight = playHeight;
        this.viewY = viewY;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    @NotNull
    public final r playHeight;
    @NotNull
    public final r viewY;
    @NotNull
    public final r viewWidth;
    @NotNull
    public final r viewHeight;
}
