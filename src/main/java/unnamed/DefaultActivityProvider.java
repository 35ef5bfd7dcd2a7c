/*
 * A function that takes no arguments and always returns null. Any caller that asks it for an
 * activity must cope with getting none.
 */
package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * AdController's activity provider before any activity was seen: there is none.
 */
public final class DefaultActivityProvider extends Lambda<Activity> implements Function0<Activity> {
    /**
     * This is the one shared instance, and the private constructor allows no other.
     */
    public static final DefaultActivityProvider instance = new DefaultActivityProvider();

    private DefaultActivityProvider() {
        super(0);
    }

    @Override
    public Activity invoke() {
        return null;
    }
}
