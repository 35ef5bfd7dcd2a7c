package web.browser.app.navigation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import browser.app.core.BrowserHost;

/**
 * Stand-in for the built-in browser's "open in a new window" (the outside browser is not part of
 * this project): starts the browser screen on the address.
 */
public final class ActivityNavigator {
    private final Activity activity;

    public ActivityNavigator(Activity activity) {
        this.activity = activity;
    }

    public void openUrl(String url, String title) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url), activity, BrowserHost.class));
    }
}
