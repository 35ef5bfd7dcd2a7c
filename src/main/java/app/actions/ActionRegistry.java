/*
 * Stores one on/off flag under the pin_locker key in the settings store's private preferences and
 * calls every registered listener after each write. Nothing is cached here: isEnabled reads the
 * preferences on each call and defaults to false. A listener only hears the setEnabled calls made
 * after it was registered.
 */
package app.actions;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import app.media.settings.SettingsStore;
import kotlin.jvm.functions.Function0;

/**
 * The pin locker's state (kept in the settings) and the listeners told when it changes.
 */
public final class ActionRegistry {
    public static final ActionRegistry instance = new ActionRegistry();

    private static final String PREFS_NAME = SettingsStore.PREFS_NAME;
    private static final String KEY = "pin_locker";
    private static final List<Function0<?>> listeners = new ArrayList<>();

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Whether a pin lock is set. */
    public static boolean isEnabled(Context context) {
        return prefs(context).getBoolean(KEY, false);
    }

    /** Sets or clears the pin lock and tells the listeners. */
    public static void setEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY, enabled).apply();
        List<Function0<?>> copy;
        // The list is copied under the lock and the listeners run outside it. A listener that
        // registers another listener therefore does not change the list being iterated, and no
        // listener runs while the lock is held.
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (Function0<?> listener : copy) {
            listener.invoke();
        }
    }

    public static void register(Function0<?> listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }
}
