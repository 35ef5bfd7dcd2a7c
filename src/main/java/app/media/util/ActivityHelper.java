/*
 * Guards UI callbacks that can arrive after their activity has closed. run checks the activity's
 * state first, then invokes the block and catches only the window-token failure.
 */
package app.media.util;

import android.app.Activity;
import android.view.WindowManager;

import kotlin.jvm.functions.Function0;

/**
 * Runs UI work for an activity only while the activity is alive.
 */
public final class ActivityHelper {
    public static final ActivityHelper instance = new ActivityHelper();

    /**
     * Skips the block when the activity is gone or finishing; a window that went away meanwhile
     * is logged, not thrown.
     */
    public final void run(Activity activity, Function0<?> block) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        try {
            // Exceptions other than BadTokenException still propagate to the caller.
            block.invoke();
        } catch (WindowManager.BadTokenException e) {
            AppLog.error(() -> "run on a closed window " + activity + " " + e);
        }
    }
}
