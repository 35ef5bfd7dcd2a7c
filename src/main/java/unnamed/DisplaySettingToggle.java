package unnamed;

import acr.browser.lightning.preference.UserPreferences;
import acr.browser.lightning.settings.fragment.DisplaySettingsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Writes a switched value into the display preference picked by the index.
 */
public final class DisplaySettingToggle extends Lambda implements Function1 {
    /**
     * This must be a DisplaySettingsFragment, or the cast in invoke() throws ClassCastException.
     */
    public final Object fragment;
    public final int index;

    public DisplaySettingToggle(int index, Object fragment) {
        super(1);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be a non-null Boolean, and the index must be 0 to 7; anything else
        // throws NullPointerException. Each branch pairs a field with its P entry: J 37, h 7, g 6,
        // u_2 20, m 12, s 18, K 38 and G 34. Keep each pair together when editing.
        switch (this.index) {
            case 0: {
                boolean enabled = (boolean)(((Boolean)object));
                // The preferences are fetched from the fragment on every call rather than held by
                // this object.
                UserPreferences preferences = ((DisplaySettingsFragment)fragment).getUserPreferences();
                preferences.J.setValue(preferences, UserPreferences.P[37], Boolean.valueOf(enabled));
                return Unit.INSTANCE;
            }
            case 1: {
                boolean enabled = (boolean)(((Boolean)object));
                UserPreferences preferences = ((DisplaySettingsFragment)fragment).getUserPreferences();
                preferences.h.setValue(preferences, UserPreferences.P[7], Boolean.valueOf(enabled));
                return Unit.INSTANCE;
            }
            case 2: {
                boolean enabled = (boolean)(((Boolean)object));
                UserPreferences preferences = ((DisplaySettingsFragment)fragment).getUserPreferences();
                preferences.g.setValue(preferences, UserPreferences.P[6], Boolean.valueOf(enabled));
                return Unit.INSTANCE;
            }
            case 3: {
                boolean enabled = (boolean)(((Boolean)object));
                UserPreferences preferences = ((DisplaySettingsFragment)fragment).getUserPreferences();
                preferences.u_2.setValue(preferences, UserPreferences.P[20], Boolean.valueOf(enabled));
                return Unit.INSTANCE;
            }
            case 4: {
                boolean enabled = (boolean)(((Boolean)object));
                UserPreferences preferences = ((DisplaySettingsFragment)fragment).getUserPreferences();
                preferences.m.setValue(preferences, UserPreferences.P[12], Boolean.valueOf(enabled));
                return Unit.INSTANCE;
            }
            case 5: {
                boolean enabled = (boolean)(((Boolean)object));
                UserPreferences preferences = ((DisplaySettingsFragment)fragment).getUserPreferences();
                preferences.s.setValue(preferences, UserPreferences.P[18], Boolean.valueOf(enabled));
                return Unit.INSTANCE;
            }
            case 6: {
                boolean enabled = (boolean)(((Boolean)object));
                UserPreferences preferences = ((DisplaySettingsFragment)fragment).getUserPreferences();
                preferences.K.setValue(preferences, UserPreferences.P[38], Boolean.valueOf(enabled));
                return Unit.INSTANCE;
            }
            case 7: {
                boolean enabled = (boolean)(((Boolean)object));
                UserPreferences preferences = ((DisplaySettingsFragment)fragment).getUserPreferences();
                preferences.G.setValue(preferences, UserPreferences.P[34], Boolean.valueOf(enabled));
                return Unit.INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}
