/*
 * Reads boolean switches through AppConfig on every call; nothing is cached here. The static
 * methods take the instance as an explicit first argument, so code that holds only INSTANCE can
 * call them.
 */
package modules.app.core;

import app.config.AppConfig;
import app.media.settings.AppSettingsHolder;
import unnamed.LogMessageSupplier;

/**
 * The on/off switches of the config JSON, described for the log as "key=value".
 */
public final class SwitchConfig {
    public static final SwitchConfig INSTANCE = new SwitchConfig();

    /** The switch's value, or defaultValue when the config does not hold it. */
    public final boolean isOn(String key, boolean defaultValue) {
        return AppConfig.getBoolean(key, defaultValue);
    }

    public final String describe(String key, boolean defaultValue) {
        // A key "x" that is set to true gives "x=true".
        return key + "=" + isOn(key, defaultValue);
    }

    /** describe with left-out arguments: bit 1 of mask leaves defaultValue at false. */
    public static String describeDefault(SwitchConfig config, String key, boolean defaultValue, int mask) {
        // Mask 2 forces false whatever defaultValue is, while mask 0 passes defaultValue through.
        // So for a config without x, describeDefault(c, "x", true, 0) gives "x=true" and mask 2
        // gives "x=false".
        return config.describe(key, (mask & 2) == 0 && defaultValue);
    }

    /** Reads the config, so the switches described next are its current values. */
    public static void load(SwitchConfig config) {
        // The returned JSON is dropped; only the read matters.
        AppSettingsHolder.getSettings().getConfig();
    }

    /** The key of the switch of the ad black list. */
    public final String blackKey() {
        // The key comes from LogMessageSupplier.blockBlackAdKey and is cast to String, so that
        // supplier must return a String.
        return (String) LogMessageSupplier.blockBlackAdKey.invoke();
    }
}
