package acr.browser.lightning.settings.fragment;

import androidx.fragment.app.Fragment;

import acr.browser.lightning.preference.UserPreferences;
import web.browser.app.BrowserServices;

/**
 * Stand-in for the built-in browser's general settings page (the outside browser is not part of
 * this project): the project's GeneralSettingToggle reads the preferences from it.
 */
public class GeneralSettingsFragment extends Fragment {
    public UserPreferences getUserPreferences() {
        return BrowserServices.get(requireContext()).userPreferences;
    }
}
