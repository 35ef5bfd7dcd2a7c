/*
 * Gives static access to AdController's activity provider; the activity is read each time the
 * returned function is invoked, not when current() is called.
 */
package app.ads;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/**
 * The activity ads are shown over: the one AdController last saw created or resumed.
 */
public final class ActivityProvider {
    private ActivityProvider() {
    }

    public static Function0<Activity> current() {
        return AdController.INSTANCE.getActivityProvider();
    }
}
