/*
 * Writes a Boolean from a callback into one of eight display preferences on the fragment's
 * UserPreferences, chosen by the index fixed at construction. invoke() casts the stored fragment,
 * fetches its preferences on every call rather than holding them, and stores the value. It then
 * returns Unit.INSTANCE, because the callback is used only for its side effect.
 */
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
    /**
     * Selects the branch in invoke(); the field is final, so one instance always writes the same
     * preference.
     */
    public final int index;

    public DisplaySettingToggle(int index, Object fragment) {
        // The argument 1 is the arity passed to Kotlin's Lambda base class, matching the
        // one-argument invoke().
        super(1);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be a non-null Boolean, and the index must be 0 to 7; anything else
        // throws NullPointerException. Each branch pairs a field with the KEYS entry its name ends
        // in (displaySetting37 with 37). Keep each pair together when editing.
        switch (this.index) {
            case 0: {
                // Unboxing runs before the fragment cast, so a bad argument fails before any
                // preference is read.
                boolean enabled = (Boolean) object;
                // The preferences are fetched on every call instead of being kept in a field, so
                // the toggle holds only the fragment reference.
                UserPreferences preferences = ((DisplaySettingsFragment)fragment).getUserPreferences();
                // setValue gets the owning preferences object first, then the KEYS entry, then the
                // value reboxed through Boolean.valueOf, which yields the shared Boolean.TRUE or
                // Boolean.FALSE.
                preferences.displaySetting37.setValue(preferences, UserPreferences.KEYS[37], Boolean.valueOf(enabled));
                // Unit.INSTANCE is the fixed result Kotlin callers expect from a Function1 whose
                // return type is Unit.
                return Unit.INSTANCE;
            }
            case 1: {
                boolean enabled = (Boolean) object;
                UserPreferences preferences = ((DisplaySettingsFragment)fragment).getUserPreferences();
                preferences.displaySetting7.setValue(preferences, UserPreferences.KEYS[7], Boolean.valueOf(enabled));
                return Unit.INSTANCE;
            }
            case 2: {
                boolean enabled = (Boolean) object;
                UserPreferences preferences = ((DisplaySettingsFragment)fragment).getUserPreferences();
                preferences.displaySetting6.setValue(preferences, UserPreferences.KEYS[6], Boolean.valueOf(enabled));
                return Unit.INSTANCE;
            }
            case 3: {
                boolean enabled = (Boolean) object;
                UserPreferences preferences = ((DisplaySettingsFragment)fragment).getUserPreferences();
                preferences.displaySetting20.setValue(preferences, UserPreferences.KEYS[20], Boolean.valueOf(enabled));
                return Unit.INSTANCE;
            }
            case 4: {
                boolean enabled = (Boolean) object;
                UserPreferences preferences = ((DisplaySettingsFragment)fragment).getUserPreferences();
                preferences.displaySetting12.setValue(preferences, UserPreferences.KEYS[12], Boolean.valueOf(enabled));
                return Unit.INSTANCE;
            }
            case 5: {
                boolean enabled = (Boolean) object;
                UserPreferences preferences = ((DisplaySettingsFragment)fragment).getUserPreferences();
                preferences.displaySetting18.setValue(preferences, UserPreferences.KEYS[18], Boolean.valueOf(enabled));
                return Unit.INSTANCE;
            }
            case 6: {
                boolean enabled = (Boolean) object;
                UserPreferences preferences = ((DisplaySettingsFragment)fragment).getUserPreferences();
                preferences.displaySetting38.setValue(preferences, UserPreferences.KEYS[38], Boolean.valueOf(enabled));
                return Unit.INSTANCE;
            }
            case 7: {
                boolean enabled = (Boolean) object;
                UserPreferences preferences = ((DisplaySettingsFragment)fragment).getUserPreferences();
                preferences.displaySetting34.setValue(preferences, UserPreferences.KEYS[34], Boolean.valueOf(enabled));
                return Unit.INSTANCE;
            }
            // Reached for an index outside 0 to 7 before the argument or the fragment is cast, so
            // neither is checked in that case.
            default: {
                throw null;
            }
        }
    }
}
