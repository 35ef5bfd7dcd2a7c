package unnamed;

import app.home.HomeFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Both kinds return target cast to HomeFragment, and a target of another type throws
 * ClassCastException. Other kinds throw NullPointerException.
 */
public final class HolderGetter extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public HolderGetter(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        if (kind != 0) {
            if (kind == 1) {
                return (HomeFragment) this.target;
            }
            throw null;
        }
        return (HomeFragment) this.target;
    }
}
