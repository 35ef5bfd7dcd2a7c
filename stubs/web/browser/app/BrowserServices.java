package web.browser.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import acr.browser.lightning.preference.UserPreferences;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import web.browser.app.adblock.HostsAdBlocker;
import web.browser.app.adblock.allowlist.SessionAllowListModel;
import web.browser.app.database.bookmark.BookmarkDatabase;
import web.browser.app.database.downloads.DownloadsDatabase;
import web.browser.app.database.history.HistoryDatabase;
import web.browser.app.log.AndroidLogger;
import web.browser.app.log.Logger;
import web.browser.app.store.MemoryCache;

/**
 * Stand-in for the built-in browser's shared services (the outside browser is not part of this
 * project): its stores, preferences, ad blocker, allow list, icon cache and schedulers, one set per process.
 */
public final class BrowserServices {
    private static BrowserServices instance;

    public final Logger logger = new AndroidLogger();
    public final Scheduler databaseScheduler = Schedulers.single();
    public final Scheduler mainScheduler;
    public final UserPreferences userPreferences;
    public final BookmarkDatabase bookmarkDatabase;
    public final HistoryDatabase historyDatabase;
    public final DownloadsDatabase downloadsDatabase;
    public final HostsAdBlocker hostsAdBlocker;
    public final SessionAllowListModel allowList = new SessionAllowListModel(logger);
    /**
     * The pages' icons, by page address.
     */
    public final MemoryCache iconCache = new MemoryCache();

    private BrowserServices(Application application) {
        Handler main = new Handler(Looper.getMainLooper());
        mainScheduler = Schedulers.from(main::post);
        userPreferences = new UserPreferences(application);
        bookmarkDatabase = new BookmarkDatabase(application);
        historyDatabase = new HistoryDatabase(application);
        downloadsDatabase = new DownloadsDatabase(application);
        hostsAdBlocker = new HostsAdBlocker(application, logger);
    }

    public static synchronized BrowserServices get(Context context) {
        if (instance == null) {
            instance = new BrowserServices((Application) context.getApplicationContext());
        }
        return instance;
    }
}
