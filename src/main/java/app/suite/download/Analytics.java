/*
 * Gates the browser's events behind a tracking flag that starts off. Each non-null event is turned
 * into its string and used as the event name, with no parameters. onHomeToggled sends one such
 * event, and onContinue hands off to DataSource.
 */
package app.suite.download;

import java.util.HashMap;

import app.download.DataSource;
import app.media.util.AnalyticsTracker;

/**
 * The built-in browser's analytics: its events go to the app's AnalyticsTracker once tracking is
 * on (the browser screen turns it on). onContinue opens the browser.
 */
public final class Analytics {
    public static final Analytics shared = new Analytics();
    /**
     * Volatile, so a value set on one thread is seen by logEvent on another.
     */
    private volatile boolean tracking;

    public void setTracking(boolean tracking) {
        this.tracking = tracking;
    }

    public void logEvent(Object event) {
        if (tracking && event != null) {
            AnalyticsTracker.instance.logEvent(String.valueOf(event), new HashMap<String, String>(), false);
        }
    }

    /**
     * "Continue to the website": opens the built-in browser.
     */
    public void onContinue() {
        DataSource.INSTANCE.openBrowser();

    }

    public void onHomeToggled() {
        logEvent("parser_home_toggled");
    }
}
