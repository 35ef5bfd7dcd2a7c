package unnamed;

import acr.browser.lightning.preference.UserPreferences;
import acr.browser.lightning.settings.fragment.GeneralSettingsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Writes a switched value into the general preference picked by the index.
 */
public final class GeneralSettingToggle extends Lambda implements Function1 {
    /**
     * This must be a GeneralSettingsFragment, or the cast in invoke() throws ClassCastException.
     */
    public final Object fragment;
    public final int index;

    public GeneralSettingToggle(int index, Object fragment) {
        super(1);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be a non-null Boolean, because null throws NullPointerException on
        // unboxing. Each branch passes the KEYS entry that goes with the field it writes (the one
        // its name ends in), so change both together. An index outside 0 to 3 throws
        // NullPointerException.
        switch (this.index) {
            case 0: {
                boolean enabled = (Boolean) object;
                UserPreferences preferences = ((GeneralSettingsFragment)fragment).getUserPreferences();
                preferences.generalSetting1.setValue(preferences, UserPreferences.KEYS[1], Boolean.valueOf(enabled));
                return Unit.INSTANCE;
            }
            case 1: {
                boolean enabled = (Boolean) object;
                UserPreferences preferences = ((GeneralSettingsFragment)fragment).getUserPreferences();
                preferences.generalSetting2.setValue(preferences, UserPreferences.KEYS[2], Boolean.valueOf(enabled));
                return Unit.INSTANCE;
            }
            case 2: {
                boolean enabled = (Boolean) object;
                UserPreferences preferences = ((GeneralSettingsFragment)fragment).getUserPreferences();
                preferences.generalSetting10.setValue(preferences, UserPreferences.KEYS[10], Boolean.valueOf(enabled));
                return Unit.INSTANCE;
            }
            case 3: {
                boolean enabled = (Boolean) object;
                UserPreferences preferences = ((GeneralSettingsFragment)fragment).getUserPreferences();
                preferences.generalSetting27.setValue(preferences, UserPreferences.KEYS[27], Boolean.valueOf(enabled));
                return Unit.INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}
