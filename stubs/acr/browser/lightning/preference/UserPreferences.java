package acr.browser.lightning.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the built-in browser's user preferences (the outside browser is not part of this
 * project). Only the switches the project's settings toggles write are here, under the field names
 * those toggles use; P holds the key of each property by its index.
 */
public final class UserPreferences {
    public static final String[] P = new String[39];

    static {
        for (int i = 0; i < P.length; i++) {
            P[i] = "browser_preference_" + i;
        }
    }

    public final BooleanPreference b_3;
    public final BooleanPreference c;
    public final BooleanPreference g;
    public final BooleanPreference h;
    public final BooleanPreference k;
    public final BooleanPreference m;
    public final BooleanPreference s;
    public final BooleanPreference u_2;
    public final BooleanPreference z;
    public final BooleanPreference G;
    public final BooleanPreference J;
    public final BooleanPreference K;

    public UserPreferences(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("browser_settings", Context.MODE_PRIVATE);
        b_3 = new BooleanPreference(preferences, false);
        c = new BooleanPreference(preferences, false);
        g = new BooleanPreference(preferences, false);
        h = new BooleanPreference(preferences, false);
        k = new BooleanPreference(preferences, false);
        m = new BooleanPreference(preferences, false);
        s = new BooleanPreference(preferences, false);
        u_2 = new BooleanPreference(preferences, false);
        z = new BooleanPreference(preferences, false);
        G = new BooleanPreference(preferences, false);
        J = new BooleanPreference(preferences, false);
        K = new BooleanPreference(preferences, false);
    }
}
