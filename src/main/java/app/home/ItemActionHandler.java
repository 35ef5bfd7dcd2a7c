/*
 * Five-argument callback that only validates its arguments. It casts the adapter, view, position
 * and flag, throws through the Kotlin null checks when the adapter, item or view is null, and
 * otherwise returns Unit.
 */
package app.home;

import android.view.View;

import app.download.adapter.BaseItemAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemActionHandler extends Lambda<Object> implements Function5<Object, Object, Object, Object, Object, Object> {
    public static final ItemActionHandler INSTANCE = new ItemActionHandler();

    public ItemActionHandler() {
        super(5);
    }

    @Override
    public Object invoke(Object adapterArg, Object item, Object viewArg, Object positionArg, Object flagArg) {
        BaseItemAdapter baseItemAdapter = (BaseItemAdapter) adapterArg;
        View view = (View) viewArg;
        ((Number) positionArg).intValue();
        ((Boolean) flagArg).booleanValue();
        if (baseItemAdapter == null) {
            Intrinsics.checkNotNullParameter(baseItemAdapter, "<anonymous parameter 0>");
            throw null;
        } else if (item == null) {
            Intrinsics.checkNotNullParameter(item, "<anonymous parameter 1>");
            throw null;
        } else if (view != null) {
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkNotNullParameter(view, "<anonymous parameter 2>");
            throw null;
        }
    }
}
