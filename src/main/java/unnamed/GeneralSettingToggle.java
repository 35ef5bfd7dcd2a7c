package unnamed;

import acr.browser.lightning.settings.fragment.GeneralSettingsFragment;

/**
 * Writes a switched value into the general preference picked by the index.
 */
public final class GeneralSettingToggle extends p2.v.c.j implements p2.v.b.b {
    /**
     * This must be a GeneralSettingsFragment, or the cast in a() throws ClassCastException.
     */
    public final Object fragment;
    public final int index;

    public GeneralSettingToggle(int i, Object obj) {
        super(1);
        this.index = i;
        this.fragment = obj;
    }

    @Override
    public final Object a(Object object) {
        // The argument must be a non-null Boolean, because null throws NullPointerException on
        // unboxing. Each branch passes the P entry that goes with the field it writes (b_3 with 1,
        // c with 2, k with 10, z with 27), so change both together. An index outside 0 to 3 throws
        // NullPointerException.
        switch (this.index) {
            case 0: {
                boolean enabled = (boolean)(((Boolean)object));
                i2.a.a.i0.c preferences = ((GeneralSettingsFragment)fragment).d();
                preferences.b_3.a(preferences, i2.a.a.i0.c.P[1], Boolean.valueOf(enabled));
                return p2.p.a;
            }
            case 1: {
                boolean enabled = (boolean)(((Boolean)object));
                i2.a.a.i0.c preferences = ((GeneralSettingsFragment)fragment).d();
                preferences.c.a(preferences, i2.a.a.i0.c.P[2], Boolean.valueOf(enabled));
                return p2.p.a;
            }
            case 2: {
                boolean enabled = (boolean)(((Boolean)object));
                i2.a.a.i0.c preferences = ((GeneralSettingsFragment)fragment).d();
                preferences.k.a(preferences, i2.a.a.i0.c.P[10], Boolean.valueOf(enabled));
                return p2.p.a;
            }
            case 3: {
                boolean enabled = (boolean)(((Boolean)object));
                i2.a.a.i0.c preferences = ((GeneralSettingsFragment)fragment).d();
                preferences.z.a(preferences, i2.a.a.i0.c.P[27], Boolean.valueOf(enabled));
                return p2.p.a;
            }
            default: {
                throw null;
            }
        }
    }
}
