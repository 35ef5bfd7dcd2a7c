/*
 * Both accessors ignore thisRef; the property string is the key, saved by apply.
 */
package acr.browser.lightning.preference;

import android.content.SharedPreferences;

/**
 * Stand-in for the built-in browser's boolean preference delegate (the outside browser is not part
 * of this project): the value is kept in SharedPreferences under the property's key.
 */
public final class BooleanPreference {
    private final SharedPreferences preferences;
    private final boolean defaultValue;

    public BooleanPreference(SharedPreferences preferences, boolean defaultValue) {
        this.preferences = preferences;
        this.defaultValue = defaultValue;
    }

    public boolean getValue(Object thisRef, String property) {
        return preferences.getBoolean(property, defaultValue);
    }

    public void setValue(Object thisRef, String property, boolean value) {
        preferences.edit().putBoolean(property, value).apply();
    }
}
