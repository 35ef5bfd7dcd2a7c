/*
 * super(0) gives the Kotlin lambda an arity of zero, to match Function0. kind is stored but invoke
 * never reads it, and the activity stays strongly referenced for as long as this provider lives.
 */
package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * AdController's activity provider for an activity it saw created (kind 0) or resumed (kind 1);
 * both kinds return that activity.
 */
public final class ActivityLambda extends Lambda<Activity> implements Function0<Activity> {
    public final int kind;
    public final Activity activity;

    public ActivityLambda(int kind, Activity activity) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Activity invoke() {
        return activity;
    }
}
