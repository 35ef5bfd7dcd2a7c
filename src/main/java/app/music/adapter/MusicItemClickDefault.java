/*
 * A shared, stateless five-argument click callback for local music rows whose only effect is to
 * reject null arguments. MusicListAdapter passes INSTANCE to its base constructor as the default
 * handler. The untyped invoke casts and unboxes its arguments, then forwards to the typed invoke,
 * which checks adapter, item and view and ignores position and longClick.
 */
package app.music.adapter;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import app.download.adapter.BaseItemAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 被点击事件
 *
 *
 */
public final class MusicItemClickDefault extends Lambda implements Function5 {

    public static final MusicItemClickDefault INSTANCE = new MusicItemClickDefault();

    public MusicItemClickDefault() {
        super(5);
    }

    @Override
    public Object invoke(Object adapter, Object item, Object view, Object position, Object longClick) {
        // A wrong argument type fails with ClassCastException, and a null position or longClick
        // fails during unboxing.
        this.invoke((BaseItemAdapter) adapter, (LocalFileItem) item, (View) view, ((Number) position).intValue(), ((Boolean) longClick).booleanValue());
        return Unit.INSTANCE;
    }

    public void invoke(@NotNull BaseItemAdapter<LocalFileItem, MusicViewHolder> adapter, @NotNull LocalFileItem item, @NotNull View view, int position, boolean longClick) {
        // The first null argument, in parameter order, decides which name the exception reports.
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
