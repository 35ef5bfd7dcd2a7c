package app.music.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import app.download.LayoutRes;
import app.download.adapter.BaseItemAdapter;
import app.history.HistoryItem;

import p2.p;
import p2.v.b.d;

/**
 * Shows HistoryItem rows, and the row root is the only view registered for clicks.
 */
public final class HistoryListAdapter extends BaseItemAdapter<HistoryItem, HistoryViewHolder> {

    @NotNull
    public d<? super BaseItemAdapter<HistoryItem, HistoryViewHolder>, ? super HistoryItem, ? super View, ? super Integer, ? super Boolean, p> onItemClick;

    @Override
    @NotNull
    public d<BaseItemAdapter<HistoryItem, HistoryViewHolder>, HistoryItem, View, Integer, Boolean, p> getOnItemClick() {
        // Returns the handler the caller passed in, not the no-op default handed to super.
        return (d<BaseItemAdapter<HistoryItem, HistoryViewHolder>, HistoryItem, View, Integer, Boolean, p>) (d) this.onItemClick;
    }

    /**
     * The default handler goes to super first. A null handler then throws before the field is set.
     */
    public HistoryListAdapter(@NotNull d onItemClick)   {
        super(HistoryItemClickDefault.INSTANCE);
        if (onItemClick == null)  {
            k2.s.a.a("onItemClick");
            throw null;
        }
        this.onItemClick = onItemClick;
    }

    @Override
    @NotNull
    public HistoryViewHolder onCreateItemView(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent)     {
        if (inflater == null){
             k2.s.a.a("inflater");
            throw null;
        }
        if (parent == null) {
            k2.s.a.a("parent");
            throw null;
        }
        // attachToRoot is false, so parent only supplies layout params and RecyclerView attaches
        // the row itself.
        View itemView = inflater.inflate(LayoutRes.item_history, parent, false);
        k2.s.a.a(itemView, "inflater.inflate(R.layou…m_history, parent, false)");
        return new HistoryViewHolder(itemView);
    }

    @Override
    public void onBindItem(@NotNull HistoryViewHolder holder, @NotNull HistoryItem item) {
        if (holder == null)     {
            k2.s.a.a("holder");
            throw null;
        }
        if (item == null)    {
            k2.s.a.a("item");
            throw null;
        }
        holder.title.setText(item.title);
        holder.description.setText(item.description);
        View itemView = holder.itemView;
        k2.s.a.a(itemView, "holder.itemView");
        // Only the row root gets listeners. Title and description are not registered separately.
        setClickListeners(item, new View[]{itemView});

    }
}
