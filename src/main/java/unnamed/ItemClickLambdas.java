/*
 * A five-argument row-click callback. For kind 0 it casts target to a FileListFragment and logs a
 * click-end message with the item through the fragment's tracker. It then passes all five
 * arguments unchanged to the fragment's selectionHandler and returns Unit. Because
 * selectionHandler is read on every click, assigning a new one on the fragment affects later
 * clicks.
 */
package unnamed;

import android.view.View;

import app.download.adapter.BaseItemAdapter;
import app.home.FileListFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;

/**
 * Row click callbacks chosen by kind. Kind 0 is a list screen's itemClickHandler: it logs the
 * click and hands it to the screen's current selectionHandler.
 */
public final class ItemClickLambdas extends Lambda<Unit> implements Function5<BaseItemAdapter<?, ?>, Object, View, Integer, Boolean, Unit> {
    public final int kind;
    public final Object target;

    public ItemClickLambdas(int kind, Object target) {
        super(5);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(BaseItemAdapter<?, ?> adapter, Object item, View view, Integer position, Boolean longClick) {
        // Only kind 0 has a body; any other kind throws NullPointerException.
        if (kind != 0) {
            throw new NullPointerException();
        }
        // The cast throws ClassCastException if target is not a FileListFragment.
        FileListFragment fragment = (FileListFragment) target;
        fragment.tracker.log(new LogMessageSupplier2(LogMessageSupplier2.recyclerView_click_end, item));
        fragment.selectionHandler.invoke(adapter, item, view, position, longClick);
        return Unit.INSTANCE;
    }
}
