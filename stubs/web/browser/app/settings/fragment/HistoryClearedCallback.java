package web.browser.app.settings.fragment;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the built-in browser's "history cleared" callback of its privacy settings (the outside
 * browser is not part of this project).
 */
public final class HistoryClearedCallback {
    public final Fragment fragment;

    public HistoryClearedCallback(Fragment fragment) {
        this.fragment = fragment;
    }
}
