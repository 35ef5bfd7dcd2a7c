/*
 * Keeps process-wide statics for the application context and a lazily built SettingsStore, reached
 * through static methods synchronized on the class. init must run before getSettings, because the
 * store is built from the saved context. init also drops any earlier store, so the next
 * getSettings builds a fresh one for the new context. The instance fields only hold an enabled
 * flag.
 */
package app.media.settings;

import android.content.Context;

/**
 * Holds the app context and the settings store. The Application calls init(context) at start.
 */
public final class AppSettingsHolder {
    public static final AppSettingsHolder INSTANCE = new AppSettingsHolder();
    public static final AppSettingsHolder shared = INSTANCE;

    private static Context appContext;
    private static SettingsStore settings;

    private volatile boolean enabled = true;

    public static synchronized void init(Context context) {
        // Prefers the application context so that a passed activity is not kept alive. Falls back
        // to the given context when getApplicationContext returns null.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        settings = null;
    }

    public static synchronized Context getContext() {
        return appContext;
    }

    public static synchronized SettingsStore getSettings() {
        // Built on first use. If init has not run, appContext is still null and the SettingsStore
        // constructor calls getSharedPreferences on null.
        if (settings == null) {
            settings = new SettingsStore(appContext);
        }
        return settings;
    }

    public static synchronized String status() {
        return "context=" + (appContext != null) + " settings=" + (settings != null);
    }

    /** Keeps a remote-config value; the boolean and mask are the defaults' form of the call. */
    public static void putWithDefaults(AppSettingsHolder holder, String key, String value, boolean commit, int mask) {
        // holder, commit and mask do not change the write: the value always goes through the
        // shared store's putValue.
        getSettings().putValue(key, value);
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
