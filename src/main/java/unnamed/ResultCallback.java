/*
 * Five shared instances differ only by mode, and onReceiveValue() dispatches on it. Mode 2 hands
 * the httpReqCallbackDone supplier to WebParser's logger, and no mode reads the received string.
 */
package unnamed;

import android.webkit.ValueCallback;

import app.core.downloader.web.WebParser;

/**
 * Receives a string result; only mode 2 logs it.
 */
public final class ResultCallback<T> implements ValueCallback {
    public static final ResultCallback emptyCallback = new ResultCallback(0);
    public static final ResultCallback emptyCallbackSecond = new ResultCallback(1);
    public static final ResultCallback trackingCallback = new ResultCallback(2);
    public static final ResultCallback emptyCallbackThird = new ResultCallback(3);
    public static final ResultCallback emptyCallbackFourth = new ResultCallback(4);
    public final int mode;

    public ResultCallback(int mode) {
        this.mode = mode;
    }

    @Override  // android.webkit.ValueCallback
    public final void onReceiveValue(Object result) {
        switch(this.mode) {
            case 0: {
                // Every mode first casts the result to String, so a non-String value throws
                // ClassCastException even where it is then dropped; null passes the cast.
                String value = (String)result;
                return;
            }
            case 1: {
                String value = (String)result;
                return;
            }
            case 2: {
                String value = (String)result;
                // The supplier itself is passed, and its text, "httpReq callback done", does not
                // include the received value.
                WebParser.INSTANCE.logger().log(LogMessageSupplier.httpReqCallbackDone);
                return;
            }
            case 3: {
                String value = (String)result;
                return;
            }
            case 4: {
                String value = (String)result;
                return;
            }
            default: {
                throw null;
            }
        }
    }
}
