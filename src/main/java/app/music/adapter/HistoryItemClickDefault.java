/*
 * A shared, stateless five-argument click callback for history rows whose only effect is to reject
 * null arguments. HistoryListAdapter passes INSTANCE to its base constructor as the default
 * handler. The untyped invoke casts and unboxes its arguments and forwards them to the typed
 * invoke, which checks adapter, item and view and then returns without using position or
 * longClick.
 */
package app.music.adapter;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import app.download.adapter.BaseItemAdapter;
import app.items.HistoryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 被点击事件
 *
 *
 */
public final class HistoryItemClickDefault extends Lambda implements Function5 {

    /**
     * The object holds no state, so this single instance can be passed everywhere a default
     * history click handler is needed.
     */
    public static final HistoryItemClickDefault INSTANCE = new HistoryItemClickDefault();

    public HistoryItemClickDefault() {
        // The value 5 is the arity given to the Lambda base, matching the five parameters of
        // Function5.
        super(5);
    }

    @Override
    public Object invoke(Object adapter, Object item, Object view, Object position, Object longClick) {
        // A wrong argument type fails with ClassCastException. A null position or longClick fails
        // while unboxing, before the typed invoke is reached.
        this.invoke((BaseItemAdapter) adapter, (HistoryItem) item, (View) view, ((Number) position).intValue(), ((Boolean) longClick).booleanValue());
        return Unit.INSTANCE;
    }

    public void invoke(@NotNull BaseItemAdapter<HistoryItem, HistoryViewHolder> adapter, @NotNull HistoryItem item, @NotNull View view, int position, boolean longClick) {
        // The checks run in parameter order, so the first null argument decides which name appears
        // in the exception. checkNotNullParameter throws for null, so each throw null after it is
        // not reached.
        if (adapter == null) {
            Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 0>");
            throw null;
        } else if (item == null) {
            Intrinsics.checkNotNullParameter(item, "<anonymous parameter 1>");
            throw null;
        } else if (view == null) {
            Intrinsics.checkNotNullParameter(view, "<anonymous parameter 2>");
            throw null;
        }
    }
}
