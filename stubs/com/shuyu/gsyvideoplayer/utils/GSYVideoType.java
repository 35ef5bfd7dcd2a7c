/*
 * Stand-in for GSYVideoPlayer's GSYVideoType (com.shuyu:gsyVideoPlayer, not served here): the render
 * view that player views make for the video from now on.
 */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    /** TextureView. */
    public static final int TEXTURE = 0;
    /** SurfaceView. */
    public static final int SUFRACE = 1;
    /** GLSurfaceView drawn by a GL renderer. */
    public static final int GLSURFACE = 2;

    private static int sRenderType = TEXTURE;

    public static int getRenderType() {
        return sRenderType;
    }

    public static void setRenderType(int renderType) {
        sRenderType = renderType;
    }
}
