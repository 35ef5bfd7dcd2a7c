/*
 * A WebView script-result callback. Kind 0 writes the returned string to WebParser's logger, and
 * any other kind throws NullPointerException.
 */
package unnamed;

import android.webkit.ValueCallback;

import app.core.downloader.web.WebParser;

/**
 * RELOAD receives the result of the page-reload script and logs it.
 */
public final class ScriptCallback implements ValueCallback<String> {
    public static final ScriptCallback RELOAD = new ScriptCallback(0);
    public final int kind;

    public ScriptCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onReceiveValue(String value) {
        if (this.kind != 0) {
            throw null;
        }
        // value is the script result the WebView passes back, which is a JSON-encoded value.
        WebParser.INSTANCE.logger().log(() -> "reload script result " + value);
    }
}
