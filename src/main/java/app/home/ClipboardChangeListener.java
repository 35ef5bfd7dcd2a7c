/*
 * Reacts to clipboard changes for the home fragment by logging them and posting SwitchRunnable
 * case 7 to the UI thread.
 */
package app.home;

import android.app.Activity;
import android.content.ClipboardManager;

import unnamed.LogMessageSupplier;
import unnamed.SwitchRunnable;

public final class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {
    public final HomeFragment fragment;

    public ClipboardChangeListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onPrimaryClipChanged() {
        this.fragment.logger.debug(LogMessageSupplier.clipChangedListener);
        Activity activity = this.fragment.getActivity();
        // A detached fragment has no activity. The change is then logged but nothing is posted.
        if (activity != null) {
            activity.runOnUiThread(new SwitchRunnable(7, this));
        }
    }
}
