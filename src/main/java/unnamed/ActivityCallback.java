/*
 * A plain holder of one activity reference, which is set once in the constructor.
 */
package unnamed;

import android.app.Activity;

/**
 * A callback bound to the activity it belongs to, which UiActionLambda kind 0 finishes.
 */
public final class ActivityCallback {
    public final Activity activity;

    public ActivityCallback(Activity activity) {
        this.activity = activity;
    }
}
