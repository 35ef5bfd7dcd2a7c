package web.browser.app.settings.fragment;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the built-in browser's "cookies cleared" callback of its privacy settings (the outside
 * browser is not part of this project).
 */
public final class CookiesClearedCallback {
    public final Fragment fragment;

    public CookiesClearedCallback(Fragment fragment) {
        this.fragment = fragment;
    }
}
