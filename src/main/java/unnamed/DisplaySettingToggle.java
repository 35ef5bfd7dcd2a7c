package unnamed;

import acr.browser.lightning.settings.fragment.DisplaySettingsFragment;

/**
 * Writes a switched value into the display preference picked by the index.
 */
public final class DisplaySettingToggle extends p2.v.c.j implements p2.v.b.b {
    /**
     * This must be a DisplaySettingsFragment, or the cast in a() throws ClassCastException.
     */
    public final Object fragment;
    public final int index;

    public DisplaySettingToggle(int i, Object obj) {
        super(1);
        this.index = i;
        this.fragment = obj;
    }

    @Override
    public final Object a(Object object) {
        // The argument must be a non-null Boolean, and the index must be 0 to 7; anything else
        // throws NullPointerException. Each branch pairs a field with its P entry: J 37, h 7, g 6,
        // u_2 20, m 12, s 18, K 38 and G 34. Keep each pair together when editing.
        switch (this.index) {
            case 0: {
                boolean enabled = (boolean)(((Boolean)object));
                // The preferences are fetched from the fragment on every call rather than held by
                // this object.
                i2.a.a.i0.c preferences = ((DisplaySettingsFragment)fragment).c();
                preferences.J.a(preferences, i2.a.a.i0.c.P[37], Boolean.valueOf(enabled));
                return p2.p.a;
            }
            case 1: {
                boolean enabled = (boolean)(((Boolean)object));
                i2.a.a.i0.c preferences = ((DisplaySettingsFragment)fragment).c();
                preferences.h.a(preferences, i2.a.a.i0.c.P[7], Boolean.valueOf(enabled));
                return p2.p.a;
            }
            case 2: {
                boolean enabled = (boolean)(((Boolean)object));
                i2.a.a.i0.c preferences = ((DisplaySettingsFragment)fragment).c();
                preferences.g.a(preferences, i2.a.a.i0.c.P[6], Boolean.valueOf(enabled));
                return p2.p.a;
            }
            case 3: {
                boolean enabled = (boolean)(((Boolean)object));
                i2.a.a.i0.c preferences = ((DisplaySettingsFragment)fragment).c();
                preferences.u_2.a(preferences, i2.a.a.i0.c.P[20], Boolean.valueOf(enabled));
                return p2.p.a;
            }
            case 4: {
                boolean enabled = (boolean)(((Boolean)object));
                i2.a.a.i0.c preferences = ((DisplaySettingsFragment)fragment).c();
                preferences.m.a(preferences, i2.a.a.i0.c.P[12], Boolean.valueOf(enabled));
                return p2.p.a;
            }
            case 5: {
                boolean enabled = (boolean)(((Boolean)object));
                i2.a.a.i0.c preferences = ((DisplaySettingsFragment)fragment).c();
                preferences.s.a(preferences, i2.a.a.i0.c.P[18], Boolean.valueOf(enabled));
                return p2.p.a;
            }
            case 6: {
                boolean enabled = (boolean)(((Boolean)object));
                i2.a.a.i0.c preferences = ((DisplaySettingsFragment)fragment).c();
                preferences.K.a(preferences, i2.a.a.i0.c.P[38], Boolean.valueOf(enabled));
                return p2.p.a;
            }
            case 7: {
                boolean enabled = (boolean)(((Boolean)object));
                i2.a.a.i0.c preferences = ((DisplaySettingsFragment)fragment).c();
                preferences.G.a(preferences, i2.a.a.i0.c.P[34], Boolean.valueOf(enabled));
                return p2.p.a;
            }
            default: {
                throw null;
            }
        }
    }
}
