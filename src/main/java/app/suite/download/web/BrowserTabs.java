/*
 * Holds the front tab's WebView weakly, so this singleton does not keep a closed view alive, and
 * posts actions to the main looper. attachWebView replaces the reference and runs the follow-up
 * call only for a non-null view.
 */
package app.suite.download.web;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import unnamed.ActionLambda2;

/**
 * The built-in browser's tab in front, as the project's parser sees it: the WebView it works on,
 * and the main thread to post its updates to.
 */
public final class BrowserTabs {
    public static final BrowserTabs shared = new BrowserTabs();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WeakReference<WebView> current = new WeakReference<>(null);

    public WebView currentWebView() {
        // Returns null after a detach, or once the WebView has been collected.
        return current.get();
    }

    /**
     * Makes webView the one the parser works on and parses its page; null detaches it.
     */
    public void attachWebView(WebView webView) {
        current = new WeakReference<>(webView);
        if (webView != null) {
            ActionLambda2.instance21.invoke();
        }
    }

    public void post(Function0<?> action) {
        // action::invoke adapts the Kotlin function to a Runnable, and its result is dropped.
        handler.post(action::invoke);
    }
}
