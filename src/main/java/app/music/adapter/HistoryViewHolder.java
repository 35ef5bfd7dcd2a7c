/*
 * Holds the title and description TextViews of a history row, so binding does not search the view
 * tree again. Both lookups happen once, in the constructor. A missing id fails the not-null check,
 * and a view of another type fails the cast.
 */
package app.music.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import com.file.downloader.free.idm.adm.R;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final TextView title;
    @NotNull
    public final TextView description;

    public HistoryViewHolder(@NotNull View itemView) {
        super(itemView);
        if (itemView == null) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            throw null;
        }
        View titleView = itemView.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.title)");
        this.title = (TextView) titleView;
        // The description text lives under R.id.des.
        View descriptionView = itemView.findViewById(R.id.des);
        Intrinsics.checkNotNullExpressionValue(descriptionView, "itemView.findViewById(R.id.des)");
        this.description = (TextView) descriptionView;
    }
}
