/*
 * Menu items get ids equal to their label position plus one, and onOptionsItemSelected matches
 * those numbers, so reordering labels changes which action runs. Database and file work goes
 * through runThenOnMain, which runs the work on databaseScheduler and the completion on
 * mainScheduler, and only logs failures. onPageStarted records the front tab's host in pageHost,
 * and shouldInterceptRequest reads it on a WebView background thread: a request is answered with
 * an empty text response only when that host is not allow-listed and the request is an ad.
 * onResume hands the parser panel and the front WebView to SendUrlHelper and BrowserTabs.shared,
 * and onDestroy releases them only if this window still holds them.
 */
package browser.app.core;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.file.downloader.free.idm.adm.R;
import com.lanmetec.downloader.parser.ParserStatusView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import acr.browser.lightning.settings.fragment.DisplaySettingsFragment;
import acr.browser.lightning.settings.fragment.GeneralSettingsFragment;
import app.bookmark.InitPageTask;
import app.core.downloader.SendUrlHelper;
import app.suite.download.web.BrowserTabs;
import browser.app.core.ui.bookmark.BookmarkFragment;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import unnamed.ActionLambda;
import unnamed.ActionLambda2;
import unnamed.BitmapLambda;
import unnamed.BookmarkWriteTask;
import unnamed.ConfirmClickListener;
import unnamed.PermissionResultHandler;
import unnamed.SwitchRunnable;
import unnamed.TaskRunner;
import unnamed.ViewGetter;
import web.browser.app.BrowserServices;
import web.browser.app.Utils;
import web.browser.app.controller.UiController;
import web.browser.app.database.DownloadEntry;
import web.browser.app.database.HistoryEntry;
import web.browser.app.dialog.DeferredCallback;
import web.browser.app.dialog.DialogBuilder;
import web.browser.app.dialog.DialogItem;
import web.browser.app.dialog.OpenMode;
import web.browser.app.settings.fragment.BookmarkSettingsFragment;
import web.browser.app.settings.fragment.CookiesClearedCallback;
import web.browser.app.settings.fragment.HistoryClearedCallback;
import web.browser.app.storage.files.CachedFile;
import web.browser.app.tabs.TabsController;
import web.browser.app.tabs.TabsManager;
import web.browser.app.view.BrowserTab;
import web.browser.app.view.GeolocationRequest;
import web.browser.app.view.UrlInitializer;
import web.browser.app.view.permissions.PermissionRequestHolder;
import web.browser.app.view.permissions.WebPermissions;

/**
 * Stand-in for the built-in browser's main screen (the outside browser is not part of this
 * project): an Activity whose tabs are WebViews, with the project's parser panel on top and a
 * bookmark drawer, lists of its tabs and its history, the settings pages, cache clearing and an
 * ad-block allow list.
 * The project's own code opens the first page (InitPageTask), records each visit
 * (BookmarkWriteTask), blocks listed ad hosts (TaskRunner) and answers the page's prompts.
 */
public class BrowserHost extends AppCompatActivity implements UiController {
    /**
     * The page a new window starts on when no address is given.
     */
    public static final String HOME_PAGE = "file:///android_asset/homepage.html";

    public TabsController tabsController;
    public DialogBuilder dialogBuilder;
    public ParserStatusView statusView;
    private BrowserServices services;
    private DrawerLayout drawer;
    /**
     * The host of the page the tab in front is loading, whose ads the allow list may let through.
     */
    private volatile String pageHost;
    /**
     * The analytics event this screen reports when it is shown.
     */
    private String openEvent = "browser_open";

    public static String openEvent(BrowserHost host) {
        return host.openEvent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        services = BrowserServices.get(this);
        dialogBuilder = new DialogBuilder(this, services.downloadsDatabase, services.databaseScheduler, services.mainScheduler);
        setContentView(R.layout.browser_host);
        drawer = findViewById(R.id.drawer_layout);
        statusView = findViewById(R.id.parser_status);
        tabsController = new TabsController(new TabsManager(this, findViewById(R.id.browser_tabs),
                new PageClient(), new ChromeClient(), this::onWebViewLongClick, this::onDownloadStart));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.bookmark_drawer, new BookmarkFragment()).commitNow();
        }
        ActionLambda2.instance23.invoke();
        if (services.hostsAdBlocker.hosts.isEmpty()) {
            services.hostsAdBlocker.loadHosts(services.databaseScheduler);
        }
        Ref.ObjectRef<Intent> intentRef = new Ref.ObjectRef<>();
        intentRef.element = getIntent();
        new InitPageTask(this, intentRef).run();
        drawer.post(new SwitchRunnable(3, this));
        // The bookmark drawer stays shut while a settings page is open.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> drawer.post(new SwitchRunnable(
                getSupportFragmentManager().getBackStackEntryCount() > 0 ? 5 : 4, getSupportFragmentManager().findFragmentById(R.id.bookmark_drawer))));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Ref.ObjectRef<Intent> intentRef = new Ref.ObjectRef<>();
        intentRef.element = intent;
        new InitPageTask(this, intentRef).run();
    }

    /**
     * The address of the tab in front, or null before any page.
     */
    public String currentPage() {
        BrowserTab tab = tabsController.tabsManager.tabsModel.currentTab();
        return tab == null ? null : tab.webView.getUrl();
    }

    @Override
    public void openInNewTab(OpenMode mode, String url) {
        TabsManager manager = tabsController.tabsManager;
        if (mode == OpenMode.BACKGROUND) {
            manager.newTab(new UrlInitializer(url), false);
            return;
        }
        manager.newTab(new UrlInitializer(url), true, mode == OpenMode.INCOGNITO);
        TabsManager.updateTabs(manager, true);
        manager.tabsModel.currentTab().activate(true);
    }

    @Override
    public void onBackPressed() {
        BrowserTab tab = tabsController.tabsManager.tabsModel.currentTab();
        if (drawer.isDrawerOpen(Gravity.END)) {
            drawer.closeDrawer(Gravity.END);
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 0 && tab != null && tab.webView.canGoBack()) {
            tab.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The window in front owns the parser: its panel, and its tab in front (parsed again). This
     * runs after onCreate too, so a new window takes them here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SendUrlHelper.INSTANCE.setStatusViewProvider(new ViewGetter(0, statusView));
        BrowserTab tab = tabsController.tabsManager.tabsModel.currentTab();
        if (tab != null) {
            BrowserTabs.shared.attachWebView(tab.webView);
        }
    }

    @Override
    protected void onDestroy() {
        for (BrowserTab tab : tabsController.tabsManager.tabsModel.allTabs()) {
            if (BrowserTabs.shared.currentWebView() == tab.webView) {
                BrowserTabs.shared.attachWebView(null);
            }
            tab.webView.destroy();
        }
        if (SendUrlHelper.INSTANCE.getStatusViewProvider().invoke() == statusView) {
            SendUrlHelper.INSTANCE.setStatusViewProvider(new ViewGetter(0, null));
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        String[] labels = {"Bookmarks", "Downloads", "Clear history", "Clear cookies", "Delete all bookmarks", "Delete all downloads",
                "Display settings", "General settings", "History", "Bookmark settings", "Parse page", "Clear cache", "Allow ads on this site",
                "Tabs"};
        for (int i = 0; i < labels.length; i++) {
            menu.add(0, i + 1, 0, labels[i]);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        BookmarkFragment bookmarks = (BookmarkFragment) getSupportFragmentManager().findFragmentById(R.id.bookmark_drawer);
        switch (item.getItemId()) {
            case 1:
                bookmarks.openFolder(bookmarks.navigation.currentFolder, false);
                drawer.openDrawer(Gravity.END);
                return true;
            case 2:
                new ActionLambda(12, dialogBuilder, this).invoke();
                return true;
            case 3:
                runThenOnMain(new TaskRunner(5, services.historyDatabase), new TaskRunner(10, new HistoryClearedCallback(bookmarks)));
                return true;
            case 4:
                CookieManager.getInstance().removeAllCookies(null);
                new TaskRunner(9, new CookiesClearedCallback(bookmarks)).run();
                return true;
            case 5:
                runThenOnMain(new TaskRunner(3, services.bookmarkDatabase), () -> bookmarks.openFolder(null, false));
                return true;
            case 6:
                runThenOnMain(new TaskRunner(4, services.downloadsDatabase), () -> { });
                return true;
            case 7:
            case 8:
            case 10:
                getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.settings_page, item.getItemId() == 7
                        ? new DisplaySettingsFragment() : item.getItemId() == 8 ? new GeneralSettingsFragment() : new BookmarkSettingsFragment()).commit();
                return true;
            case 9:
                Single.fromCallable(services.historyDatabase::allHistoryEntries).subscribeOn(services.databaseScheduler)
                        .observeOn(services.mainScheduler)
                        .subscribe(entries -> new TaskRunner(6, new DeferredCallback(this::showHistory, entries)).run(),
                                error -> services.logger.log("BrowserHost", "database task failed", error));
                return true;
            case 11:
                ActionLambda2.instance15.invoke();
                return true;
            case 12:
                for (BrowserTab tab : tabsController.tabsManager.tabsModel.allTabs()) {
                    tab.webView.clearCache(true);
                }
                new TaskRunner(8, services.iconCache).run();
                File cacheDir = getCacheDir();
                runThenOnMain(() -> {
                    // Bottom up, so that each folder is empty by the time it is deleted.
                    for (Iterator<File> files = FilesKt.walkBottomUp(cacheDir).iterator(); files.hasNext(); ) {
                        File file = files.next();
                        if (!file.equals(cacheDir)) {
                            new TaskRunner(7, new CachedFile(file)).run();
                        }
                    }
                }, () -> Utils.showSnackbar(this, "Cache cleared"));
                return true;
            case 13:
                String host = pageHost;
                if (host != null && services.allowList.isAllowListed(host)) {
                    services.allowList.remove(host);
                } else if (host != null) {
                    services.allowList.add(host);
                }
                return true;
            case 14:
                List<DialogItem> open = new ArrayList<>();
                for (BrowserTab tab : tabsController.tabsManager.tabsModel.allTabs()) {
                    open.add(new DialogItem(tab.webView.getUrl() == null ? "" : tab.webView.getUrl(), () -> showTab(tab)));
                }
                dialogBuilder.show(this, "Tabs", open);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void runThenOnMain(Action work, Action done) {
        Scheduler database = services.databaseScheduler;
        Completable.fromAction(work).subscribeOn(database).observeOn(services.mainScheduler)
                .subscribe(done, error -> services.logger.log("BrowserHost", "database task failed", error));
    }

    /**
     * Brings an open tab to the front, where the parser works on it.
     */
    private Unit showTab(BrowserTab tab) {
        TabsManager manager = tabsController.tabsManager;
        manager.tabsModel.currentTab().activate(false);
        manager.tabsModel.select(tab);
        TabsManager.updateTabs(manager, true);
        tab.activate(true);
        BrowserTabs.shared.attachWebView(tab.webView);
        return Unit.INSTANCE;
    }

    private Unit showHistory(Object entries) {
        List<DialogItem> visits = new ArrayList<>();
        for (HistoryEntry entry : (List<HistoryEntry>) entries) {
            visits.add(new DialogItem(entry.title == null ? entry.url : entry.title, () -> showHistoryLinkDialog(entry.url)));
        }
        dialogBuilder.show(this, "History", visits);
        return Unit.INSTANCE;
    }

    private Unit showHistoryLinkDialog(String url) {
        dialogBuilder.show(this, url, java.util.Arrays.asList(new DialogItem("Open in new tab", new ActionLambda(2, this, url)),
                new DialogItem("Open in new window", new ActionLambda(3, this, url)),
                new DialogItem("Copy link", new ActionLambda(4, dialogBuilder, url))));
        return Unit.INSTANCE;
    }

    private boolean onWebViewLongClick(View view) {
        WebView.HitTestResult result = ((WebView) view).getHitTestResult();
        String url = result.getExtra();
        if (url == null) {
            return false;
        }
        List<DialogItem> items = new ArrayList<>();
        if (result.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
            items.add(new DialogItem("Open in new tab", new ActionLambda(5, this, url)));
            items.add(new DialogItem("Open in background tab", new ActionLambda(6, this, url)));
            items.add(new DialogItem("Open in incognito tab", new ActionLambda(7, this, url)));
            items.add(new DialogItem("Open in new window", new ActionLambda(8, this, url)));
            items.add(new DialogItem("Copy link", new ActionLambda(9, dialogBuilder, url)));
        } else if (result.getType() == WebView.HitTestResult.IMAGE_TYPE
                || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            items.add(new DialogItem("Open image in new tab", new ActionLambda(13, this, url)));
            items.add(new DialogItem("Open image in background tab", new ActionLambda(14, this, url)));
            items.add(new DialogItem("Open image in incognito tab", new ActionLambda(15, this, url)));
            items.add(new DialogItem("Open image in new window", new ActionLambda(16, this, url)));
            items.add(new DialogItem("Copy image link", new ActionLambda(17, dialogBuilder, url)));
        } else {
            return false;
        }
        dialogBuilder.show(this, url, items);
        return true;
    }

    private void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long length) {
        DownloadEntry entry = new DownloadEntry(url, URLUtil.guessFileName(url, contentDisposition, mimeType),
                length > 0 ? String.valueOf(length) : "");
        runThenOnMain(() -> services.downloadsDatabase.addDownload(entry), () -> { });
    }

    private boolean isCurrent(WebView view) {
        BrowserTab tab = tabsController.tabsManager.tabsModel.currentTab();
        return tab != null && tab.webView == view;
    }

    private boolean isIncognito(WebView view) {
        for (BrowserTab tab : tabsController.tabsManager.tabsModel.allTabs()) {
            if (tab.webView == view) {
                return tab.incognito;
            }
        }
        return false;
    }

    private final class PageClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (isCurrent(view)) {
                pageHost = url == null ? null : Uri.parse(url).getHost();
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            if (!services.allowList.isAllowListed(pageHost) && services.hostsAdBlocker.isAd(request.getUrl().toString())) {
                return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
            }
            return null;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (url != null && !isIncognito(view) && URLUtil.isNetworkUrl(url)) {
                runThenOnMain(new BookmarkWriteTask(2, services.historyDatabase, view.getTitle(), url), () -> { });
            }
            if (isCurrent(view)) {
                BrowserTabs.shared.attachWebView(view);
            }
        }
    }

    private final class ChromeClient extends WebChromeClient {
        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            String page = view.getUrl();
            new BitmapLambda(0, (Function1<Bitmap, Unit>) bitmap -> {
                if (services.iconCache.entries.put(page, bitmap) == null) {
                    services.iconCache.keys.add(page);
                }
                return Unit.INSTANCE;
            }).invoke(icon);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (isCurrent(view)) {
                ActionLambda2.instance22.invoke();
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            GeolocationRequest request = new GeolocationRequest(origin, callback);
            new AlertDialog.Builder(BrowserHost.this).setTitle("Location").setMessage(origin + " wants to know your location")
                    .setPositiveButton("Allow", new ConfirmClickListener(0, request, true))
                    .setNegativeButton("Don't allow", new ConfirmClickListener(1, request, true))
                    .show();
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            PermissionRequestHolder holder = new PermissionRequestHolder(BrowserHost.this, request);
            HashSet<String> granted = WebPermissions.grantedResources(BrowserHost.this).get(holder.origin);
            if (granted != null && granted.containsAll(java.util.Arrays.asList(holder.requiredResources))) {
                request.grant(holder.requiredResources);
                return;
            }
            new AlertDialog.Builder(BrowserHost.this).setTitle("Permission")
                    .setMessage(holder.origin + " asks for " + String.join(", ", holder.requiredResources))
                    .setPositiveButton("Allow", (dialog, which) -> new PermissionResultHandler(0, holder).invoke(true))
                    .setNegativeButton("Deny", (dialog, which) -> new PermissionResultHandler(0, holder).invoke(false))
                    .show();
        }
    }
}

