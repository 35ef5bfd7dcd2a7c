/*
 * Each accessor fetches the config JSON from AppSettingsHolder on every call and reads one key
 * with a default through JSONObject's opt methods, so a missing or unreadable value falls back to
 * the default instead of throwing. Every read also stores the fetched object in
 * INSTANCE.currentConfig, which therefore reflects the last read. The ad-free flag is separate: a
 * static field that starts false and changes only through setAdFree.
 */
package app.config;

import org.json.JSONObject;

import app.media.settings.AppSettingsHolder;

/**
 * The switches and numbers the app reads from its config JSON (res/raw/app_config.json), each with
 * its default. The ad-free (premium) answer stays unpaid: only a test may set it.
 */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    private static boolean adFree;

    /** The config as last read. */
    public JSONObject currentConfig;

    private static JSONObject config() {
        JSONObject config = AppSettingsHolder.getSettings().getConfig();
        INSTANCE.currentConfig = config;
        return config;
    }

    /**
     * optInt also accepts numbers written as strings and truncates fractions. For example, "5"
     * reads as 5 and 2.9 reads as 2.
     */
    public static int getInt(String key, int defaultValue) {
        return config().optInt(key, defaultValue);
    }

    /**
     * optBoolean also accepts the strings "true" and "false" in any case; anything else gives the
     * default.
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return config().optBoolean(key, defaultValue);
    }

    /** How many counted actions come before an interstitial may show. */
    public static int getCpThreshold() {
        return getInt("cp_threshold", 3);
    }

    /** Seconds a loaded native ad is shown again before a new one is requested. */
    public static int getNativeInterval() {
        return getInt("native_interval", 60);
    }

    public static boolean isAdFree() {
        return adFree;
    }

    /** For tests only: nothing in the app buys or grants ad-free. */
    public static void setAdFree(boolean value) {
        adFree = value;
    }

    /** Ads may be shown (the ad item under the downloading section). */
    public static boolean isEnabled() {
        return !isAdFree();
    }

    public static boolean isBrowserEnabled() {
        return getBoolean("browser", true);
    }

    public static String getFlurryApiKey() {
        return config().optString("flurry_key", "");
    }

    public static int versionCode() {
        return getInt("version_code", 1);
    }

    public static String channel() {
        return config().optString("channel", "default");
    }

    public static String country() {
        return config().optString("country", "");
    }

    public final String configText() {
        return config().toString();
    }
}
