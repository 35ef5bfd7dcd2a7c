package web.browser.app.view;

import android.webkit.WebView;

import java.util.Map;

import unnamed.WebViewLoadLambda;

/**
 * Stand-in for the built-in browser's first load of a new tab (the outside browser is not part of
 * this project). The load itself is the project's WebViewLoadLambda (kind 1).
 */
public final class UrlInitializer {
    public final String url;

    public UrlInitializer(String url) {
        this.url = url;
    }

    public void initialize(WebView webView, Map<String, String> headers) {
        new WebViewLoadLambda(1, webView, headers).invoke(url);
    }
}
