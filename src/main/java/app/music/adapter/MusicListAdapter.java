package app.music.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import app.download.LayoutRes;
import app.download.adapter.BaseItemAdapter;
import app.media.util.RelativeTimeFormatter;
import app.media.util.SystemUtil;

import p2.p;
import p2.v.b.d;

/**
 * Lists local files by name, formatted size and relative modification time.
 */
public final class MusicListAdapter extends BaseItemAdapter<LocalFileItem, MusicViewHolder> {

    @NotNull
    public d<? super BaseItemAdapter<LocalFileItem, MusicViewHolder>, ? super LocalFileItem, ? super View, ? super Integer, ? super Boolean, p> onItemClick;

    @Override
    @NotNull
    public d<BaseItemAdapter<LocalFileItem, MusicViewHolder>, LocalFileItem, View, Integer, Boolean, p> getOnItemClick() {
        return (d<BaseItemAdapter<LocalFileItem, MusicViewHolder>, LocalFileItem, View, Integer, Boolean, p>) (d) this.onItemClick;
    }

    public MusicListAdapter(@NotNull d<? super BaseItemAdapter<LocalFileItem, MusicViewHolder>, ? super LocalFileItem, ? super View, ? super Integer, ? super Boolean, p> onItemClick) {
        super(MusicItemClickDefault.INSTANCE);
        if (onItemClick == null) {
            k2.s.a.a("onItemClick");
            throw null;
        }
        this.onItemClick = onItemClick;
    }

    @Override
    @NotNull
    public MusicViewHolder onCreateItemView(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent)  {
        if (inflater == null)  {
            k2.s.a.a("inflater");
            throw null;
        }
        if (parent == null)      {
            k2.s.a.a("parent");
            throw null;
        }
        // attachToRoot is false, so RecyclerView attaches the inflated row.
        View itemView = inflater.inflate(LayoutRes.item_music, parent, false);
        k2.s.a.a(itemView, "inflater.inflate(R.layou…tem_music, parent, false)");
        return new MusicViewHolder(itemView);
    }

    @Override
    public void onBindItem(@NotNull MusicViewHolder holder, @NotNull LocalFileItem item) {
        if (holder == null) {
            k2.s.a.a("holder");
            throw null;
        }
        if (item == null)   {
            k2.s.a.a("item");
            throw null;
        }
        holder.getTitle().setText(item.file.getName());
        // File.length() and lastModified() return 0 for a missing file instead of throwing, so a
        // deleted file still binds.
        holder.description.setText(SystemUtil.instance.getChooser().formatSize(item.file.length()));
        CharSequence time = RelativeTimeFormatter.instance.formatTimeAgo(item.file.lastModified());
        boolean hasTime = time.length() > 0;

        // The time view is visible (0) only when the formatter returns text, and gone (8) when it
        // is empty. Its text is set either way.
        holder.getTime().setVisibility(hasTime ? 0 : 8);
        holder.getTime().setText(time);
        View itemView = holder.itemView;
        k2.s.a.a(itemView, "holder.itemView");
        // The root, menu button and title all get listeners for the same item, so a tap on any of
        // them reaches the handler.
        setClickListeners(item, new View[]{itemView, holder.menuButton, holder.getTitle()});

    }
}
