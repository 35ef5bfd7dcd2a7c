/*
 * Holds only the button, fixed at construction. The class does no work of its own.
 */
package app.suite.download.web;

import android.view.View;

/**
 * A browser button to enable when the posted SwitchRunnable (kind 11) runs.
 */
public final class EnableButtonTask {
    public final View button;

    public EnableButtonTask(View button) {
        this.button = button;
    }
}
