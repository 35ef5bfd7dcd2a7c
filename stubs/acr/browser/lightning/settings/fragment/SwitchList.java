/*
 * Each stored value is set before the listener, so loading calls no toggle; keys needs at least
 * preferences.length entries.
 */
package acr.browser.lightning.settings.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import java.util.function.IntFunction;

import acr.browser.lightning.preference.BooleanPreference;
import acr.browser.lightning.preference.UserPreferences;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the built-in browser's list of setting switches (the outside browser is not part of
 * this project): one switch a preference, shown with its stored value; a switch that is flipped
 * hands its new value to the toggle of its row.
 */
final class SwitchList {
    static View create(Context context, BooleanPreference[] preferences, int[] keys, IntFunction<Function1> toggles) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        list.setClickable(true);
        for (int i = 0; i < preferences.length; i++) {
            Switch row = new Switch(context);
            String key = UserPreferences.KEYS[keys[i]];
            row.setText(key);
            row.setChecked(preferences[i].getValue(null, key));
            Function1 toggle = toggles.apply(i);
            row.setOnCheckedChangeListener((button, checked) -> toggle.invoke(checked));
            list.addView(row);
        }
        return list;
    }
}
