/*
 * Both arrays share one order, so row i reads KEYS[keys[i]]; each toggle gets row i, not its key
 * index.
 */
package acr.browser.lightning.settings.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import acr.browser.lightning.preference.BooleanPreference;
import acr.browser.lightning.preference.UserPreferences;
import unnamed.DisplaySettingToggle;
import web.browser.app.BrowserServices;

/**
 * Stand-in for the built-in browser's display settings page (the outside browser is not part of
 * this project): a switch a preference, each written through the project's DisplaySettingToggle.
 */
public class DisplaySettingsFragment extends Fragment {
    public UserPreferences getUserPreferences() {
        return BrowserServices.get(requireContext()).userPreferences;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        UserPreferences p = getUserPreferences();
        return SwitchList.create(requireContext(), new BooleanPreference[]{p.displaySetting37, p.displaySetting7, p.displaySetting6,
                        p.displaySetting20, p.displaySetting12, p.displaySetting18, p.displaySetting38, p.displaySetting34},
                new int[]{37, 7, 6, 20, 12, 18, 38, 34}, index -> new DisplaySettingToggle(index, this));
    }
}
