/*
 * Rows match keys 1, 2, 10, 27 in order; each toggle gets its row, 0 to 3.
 */
package acr.browser.lightning.settings.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import acr.browser.lightning.preference.BooleanPreference;
import acr.browser.lightning.preference.UserPreferences;
import unnamed.GeneralSettingToggle;
import web.browser.app.BrowserServices;

/**
 * Stand-in for the built-in browser's general settings page (the outside browser is not part of
 * this project): a switch a preference, each written through the project's GeneralSettingToggle.
 */
public class GeneralSettingsFragment extends Fragment {
    public UserPreferences getUserPreferences() {
        return BrowserServices.get(requireContext()).userPreferences;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        UserPreferences p = getUserPreferences();
        return SwitchList.create(requireContext(), new BooleanPreference[]{p.generalSetting1, p.generalSetting2, p.generalSetting10, p.generalSetting27},
                new int[]{1, 2, 10, 27}, index -> new GeneralSettingToggle(index, this));
    }
}
