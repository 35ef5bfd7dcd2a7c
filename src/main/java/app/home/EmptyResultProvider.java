/*
 * Shared provider whose invoke returns a new, empty MultiTypeAdapter on every call, so no two
 * callers share an adapter.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import me.drakeet.multitype.MultiTypeAdapter;

public final class EmptyResultProvider extends Lambda<Object> implements Function0<Object> {
    public static final EmptyResultProvider INSTANCE = new EmptyResultProvider();

    @Override
    public Object invoke() {
        return new MultiTypeAdapter();
    }

    public EmptyResultProvider() {
        super(0);
    }
}
