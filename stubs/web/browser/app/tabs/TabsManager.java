package web.browser.app.tabs;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import unnamed.WebSettingsCallback;

import web.browser.app.view.BrowserTab;
import web.browser.app.view.UrlInitializer;

/**
 * Stand-in for the built-in browser's tabs manager (the outside browser is not part of this
 * project): each tab is a WebView, and the current one is shown in the container. Every WebView
 * gets the screen's clients and listeners, and its location database path through the project's
 * WebSettingsCallback (kind 1).
 */
public final class TabsManager {
    public final TabsModel tabsModel = new TabsModel();
    private final Activity activity;
    private final ViewGroup container;
    private final WebViewClient webViewClient;
    private final WebChromeClient chromeClient;
    private final View.OnLongClickListener longClickListener;
    private final DownloadListener downloadListener;
    private final Map<String, String> headers = new HashMap<>();

    public TabsManager(Activity activity, ViewGroup container, WebViewClient webViewClient, WebChromeClient chromeClient,
                       View.OnLongClickListener longClickListener, DownloadListener downloadListener) {
        this.activity = activity;
        this.container = container;
        this.webViewClient = webViewClient;
        this.chromeClient = chromeClient;
        this.longClickListener = longClickListener;
        this.downloadListener = downloadListener;
    }

    public BrowserTab newTab(UrlInitializer initializer, boolean show) {
        return newTab(initializer, show, false);
    }

    public BrowserTab newTab(UrlInitializer initializer, boolean show, boolean incognito) {
        WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);
        webView.setOnLongClickListener(longClickListener);
        webView.setDownloadListener(downloadListener);
        webView.getSettings().setGeolocationEnabled(true);
        new WebSettingsCallback<>(1, webView.getSettings()).accept(activity.getDir("geolocation", Context.MODE_PRIVATE));
        BrowserTab tab = new BrowserTab(webView, incognito);
        if (show && tabsModel.currentTab() != null) {
            tabsModel.currentTab().activate(false);
        }
        tabsModel.add(tab, show);
        initializer.initialize(webView, headers);
        return tab;
    }

    /**
     * Puts the current tab's WebView on screen when show is true.
     */
    public static void updateTabs(TabsManager manager, boolean show) {
        BrowserTab current = manager.tabsModel.currentTab();
        if (!show || current == null || current.webView.getParent() == manager.container) {
            return;
        }
        manager.container.removeAllViews();
        if (current.webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) current.webView.getParent()).removeView(current.webView);
        }
        manager.container.addView(current.webView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
