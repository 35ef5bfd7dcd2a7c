package web.browser.app.view;

import android.webkit.WebView;

/**
 * Stand-in for one tab of the built-in browser (the outside browser is not part of this project):
 * its WebView, and whether it keeps no history.
 */
public final class BrowserTab {
    public final WebView webView;
    public final boolean incognito;

    public BrowserTab(WebView webView, boolean incognito) {
        this.webView = webView;
        this.incognito = incognito;
    }

    /**
     * Resumes the tab's WebView and gives it focus, or pauses it.
     */
    public void activate(boolean active) {
        if (active) {
            webView.onResume();
            webView.requestFocus();
        } else {
            webView.onPause();
        }
    }
}
