/*
 * Binds HistoryItem entries to rows of the item_history layout inside a BaseItemAdapter.
 * onCreateItemView inflates a row and wraps it in a HistoryViewHolder. onBindItem writes the
 * item's title and description into that holder and registers the row view through
 * setClickListeners. The base constructor receives the inert HistoryItemClickDefault, while the
 * caller's handler is kept in onItemClick and returned through the getOnItemClick override.
 */
package app.music.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import com.file.downloader.free.idm.adm.R;
import app.download.adapter.BaseItemAdapter;
import app.items.HistoryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryListAdapter extends BaseItemAdapter<HistoryItem, HistoryViewHolder> {

    /**
     * Assigned once in the constructor, after its null check, and read only through
     * getOnItemClick.
     */
    @NotNull
    public Function5<? super BaseItemAdapter<HistoryItem, HistoryViewHolder>, ? super HistoryItem, ? super View, ? super Integer, ? super Boolean, Unit> onItemClick;

    @Override
    @NotNull
    public Function5<BaseItemAdapter<HistoryItem, HistoryViewHolder>, HistoryItem, View, Integer, Boolean, Unit> getOnItemClick() {
        // The double cast drops the wildcard bounds so the field fits the override's exact generic
        // type. It is unchecked and does nothing at run time.
        return (Function5<BaseItemAdapter<HistoryItem, HistoryViewHolder>, HistoryItem, View, Integer, Boolean, Unit>) (Function5) this.onItemClick;
    }

    /**
     * The parameter is a raw Function5, so the handler's argument types are not checked when it is
     * passed in. A null handler throws before the field is set.
     */
    public HistoryListAdapter(@NotNull Function5 onItemClick)   {
        // Java requires the super call first, so the base receives the default handler before
        // onItemClick is validated.
        super(HistoryItemClickDefault.INSTANCE);
        if (onItemClick == null)  {
            Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
            throw null;
        }
        this.onItemClick = onItemClick;
    }

    @Override
    @NotNull
    public HistoryViewHolder onCreateItemView(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent)     {
        if (inflater == null){
             Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
        // attachToRoot is false: parent only supplies layout parameters, and the RecyclerView
        // attaches the row itself.
        View itemView = inflater.inflate(R.layout.item_history, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "inflater.inflate(R.layou…m_history, parent, false)");
        return new HistoryViewHolder(itemView);
    }

    @Override
    public void onBindItem(@NotNull HistoryViewHolder holder, @NotNull HistoryItem item) {
        if (holder == null)     {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        if (item == null)    {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
        holder.title.setText(item.title);
        holder.description.setText(item.description);
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        // Only the row view is registered here, whereas MusicListAdapter also registers its menu
        // button and title.
        setClickListeners(item, new View[]{itemView});

    }
}
