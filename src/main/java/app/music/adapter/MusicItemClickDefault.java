package app.music.adapter;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import app.download.adapter.BaseItemAdapter;

import p2.p;
import p2.v.b.d;
import p2.v.c.j;

/**
 * 被点击事件
 *
 *
 */
public final class MusicItemClickDefault extends j implements d {

    /**
     * Shared no-op default for MusicListAdapter. It holds no state, so one instance is enough.
     */
    public static final MusicItemClickDefault INSTANCE = new MusicItemClickDefault();

    public MusicItemClickDefault() {
        super(5);
    }

    @Override
    public Object a(Object adapter, Object item, Object view, Object position, Object longClick) {
        // A null or wrongly typed position or longClick throws while unboxing, before invoke runs.
        this.invoke((BaseItemAdapter) adapter, (LocalFileItem) item, (View) view, ((Number) position).intValue(), ((Boolean) longClick).booleanValue());
        return p.a;
    }

    /**
     * Only rejects null arguments and has no other effect.
     */
    public void invoke(@NotNull BaseItemAdapter<LocalFileItem, MusicViewHolder> adapter, @NotNull LocalFileItem item, @NotNull View view, int position, boolean longClick) {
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
