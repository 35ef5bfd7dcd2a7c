/*
 * Shows LocalFileItem files as rows of the item_music layout. onCreateItemView inflates a row into
 * a MusicViewHolder. onBindItem fills in the file name, a formatted size and a relative
 * modification time, hides the time view when that text is empty, and registers three views for
 * clicks. The base constructor gets the inert MusicItemClickDefault, while the caller's handler is
 * held in onItemClick and exposed through getOnItemClick.
 */
package app.music.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import com.file.downloader.free.idm.adm.R;
import app.download.adapter.BaseItemAdapter;
import app.media.util.RelativeTimeFormatter;
import app.media.util.SystemUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;

public final class MusicListAdapter extends BaseItemAdapter<LocalFileItem, MusicViewHolder> {

    /**
     * Set only by the constructor after the null check. getOnItemClick returns it with the
     * wildcards cast away.
     */
    @NotNull
    public Function5<? super BaseItemAdapter<LocalFileItem, MusicViewHolder>, ? super LocalFileItem, ? super View, ? super Integer, ? super Boolean, Unit> onItemClick;

    @Override
    @NotNull
    public Function5<BaseItemAdapter<LocalFileItem, MusicViewHolder>, LocalFileItem, View, Integer, Boolean, Unit> getOnItemClick() {
        return (Function5<BaseItemAdapter<LocalFileItem, MusicViewHolder>, LocalFileItem, View, Integer, Boolean, Unit>) (Function5) this.onItemClick;
    }

    public MusicListAdapter(@NotNull Function5<? super BaseItemAdapter<LocalFileItem, MusicViewHolder>, ? super LocalFileItem, ? super View, ? super Integer, ? super Boolean, Unit> onItemClick) {
        // The super call has to come first, so the default handler reaches the base before the
        // caller's handler is checked.
        super(MusicItemClickDefault.INSTANCE);
        if (onItemClick == null) {
            Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
            throw null;
        }
        this.onItemClick = onItemClick;
    }

    @Override
    @NotNull
    public MusicViewHolder onCreateItemView(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent)  {
        if (inflater == null)  {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        if (parent == null)      {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
        // Inflated without attaching, because the RecyclerView adds the row to parent itself.
        View itemView = inflater.inflate(R.layout.item_music, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "inflater.inflate(R.layou…tem_music, parent, false)");
        return new MusicViewHolder(itemView);
    }

    @Override
    public void onBindItem(@NotNull MusicViewHolder holder, @NotNull LocalFileItem item) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        if (item == null)   {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
        holder.getTitle().setText(item.file.getName());
        // The size comes from File.length, which is 0 for a missing file, and is formatted by the
        // chooser that SystemUtil provides.
        holder.description.setText(SystemUtil.instance.getChooser().formatSize(item.file.length()));
        // lastModified is in milliseconds and is 0 for a missing file. An empty result from
        // formatTimeAgo counts as having no time.
        CharSequence time = RelativeTimeFormatter.instance.formatTimeAgo(item.file.lastModified());
        boolean hasTime = time.length() > 0;

        // GONE rather than INVISIBLE frees the space the time would take. The text is still set on
        // every bind, so a reused row does not keep an older file's time.
        holder.getTime().setVisibility(hasTime ? View.VISIBLE : View.GONE);
        holder.getTime().setText(time);
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        // The row, the menu button and the title are all registered for the same item, so a click
        // on any of them reaches the handler with this file.
        setClickListeners(item, new View[]{itemView, holder.menuButton, holder.getTitle()});

    }
}
