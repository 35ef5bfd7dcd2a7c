package web.browser.app.view;

import android.webkit.GeolocationPermissions;

/**
 * Stand-in for the built-in browser's pending location prompt (the outside browser is not part of
 * this project): the asking origin and WebView's answer callback.
 */
public final class GeolocationRequest {
    public final String origin;
    public final GeolocationPermissions.Callback callback;

    public GeolocationRequest(String origin, GeolocationPermissions.Callback callback) {
        this.origin = origin;
        this.callback = callback;
    }
}
