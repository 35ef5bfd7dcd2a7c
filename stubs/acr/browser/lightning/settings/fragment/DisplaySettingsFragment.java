package acr.browser.lightning.settings.fragment;

import androidx.fragment.app.Fragment;

import acr.browser.lightning.preference.UserPreferences;
import web.browser.app.BrowserServices;

/**
 * Stand-in for the built-in browser's display settings page (the outside browser is not part of
 * this project): the project's DisplaySettingToggle reads the preferences from it.
 */
public class DisplaySettingsFragment extends Fragment {
    public UserPreferences getUserPreferences() {
        return BrowserServices.get(requireContext()).userPreferences;
    }
}
