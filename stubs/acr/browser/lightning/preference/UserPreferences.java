/*
 * Every switch defaults to false and shares one preferences file; since each BooleanPreference
 * reads whatever key it is given, the KEYS entry chosen by the caller, not the field, decides
 * where a value lives.
 */
package acr.browser.lightning.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the built-in browser's user preferences (the outside browser is not part of this
 * project). Only the switches the project's settings toggles write are here, each named after its
 * settings page and the index of its key; KEYS holds the key of each property by its index.
 */
public final class UserPreferences {
    public static final String[] KEYS = new String[39];

    static {
        for (int i = 0; i < KEYS.length; i++) {
            KEYS[i] = "browser_preference_" + i;
        }
    }

    public final BooleanPreference generalSetting1;
    public final BooleanPreference generalSetting2;
    public final BooleanPreference displaySetting6;
    public final BooleanPreference displaySetting7;
    public final BooleanPreference generalSetting10;
    public final BooleanPreference displaySetting12;
    public final BooleanPreference displaySetting18;
    public final BooleanPreference displaySetting20;
    public final BooleanPreference generalSetting27;
    public final BooleanPreference displaySetting34;
    public final BooleanPreference displaySetting37;
    public final BooleanPreference displaySetting38;

    public UserPreferences(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("browser_settings", Context.MODE_PRIVATE);
        generalSetting1 = new BooleanPreference(preferences, false);
        generalSetting2 = new BooleanPreference(preferences, false);
        displaySetting6 = new BooleanPreference(preferences, false);
        displaySetting7 = new BooleanPreference(preferences, false);
        generalSetting10 = new BooleanPreference(preferences, false);
        displaySetting12 = new BooleanPreference(preferences, false);
        displaySetting18 = new BooleanPreference(preferences, false);
        displaySetting20 = new BooleanPreference(preferences, false);
        generalSetting27 = new BooleanPreference(preferences, false);
        displaySetting34 = new BooleanPreference(preferences, false);
        displaySetting37 = new BooleanPreference(preferences, false);
        displaySetting38 = new BooleanPreference(preferences, false);
    }
}
