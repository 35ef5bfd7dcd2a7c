package unnamed;

import android.app.Activity;

/**
 * A callback bound to the activity it belongs to (this$0), which UiActionLambda kind 0 finishes.
 */
public final class ActivityCallback {
    public final Activity this$0;

    public ActivityCallback(Activity activity) {
        this.this$0 = activity;
    }
}
