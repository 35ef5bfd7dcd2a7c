package app.music.adapter;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import app.download.adapter.BaseItemAdapter;
import app.history.HistoryItem;

import p2.p;
import p2.v.b.d;
import p2.v.c.j;

/**
 * 被点击事件
 *
 *
 */
public final class HistoryItemClickDefault extends j implements d {

    /**
     * Shared handler given to HistoryListAdapter's super constructor. It holds no state, so one
     * instance can serve every adapter.
     */
    public static final HistoryItemClickDefault INSTANCE = new HistoryItemClickDefault();

    public HistoryItemClickDefault() {
        super(5);
    }

    @Override
    public Object a(Object adapter, Object item, Object view, Object position, Object longClick) {
        // position is unboxed through Number and longClick through Boolean. A null or wrongly
        // typed argument throws here, before invoke runs.
        this.invoke((BaseItemAdapter) adapter, (HistoryItem) item, (View) view, ((Number) position).intValue(), ((Boolean) longClick).booleanValue());
        return p.a;
    }

    /**
     * Rejects a null adapter, item or view, then does nothing else.
     */
    public void invoke(@NotNull BaseItemAdapter<HistoryItem, HistoryViewHolder> adapter, @NotNull HistoryItem item, @NotNull View view, int position, boolean longClick) {
        if (adapter == null) {
            k2.s.a.a("<anonymous parameter 0>");
            throw null;
        } else if (item == null) {
            k2.s.a.a("<anonymous parameter 1>");
            throw null;
        } else if (view == null) {
            k2.s.a.a("<anonymous parameter 2>");
            throw null;
        }
    }
}
