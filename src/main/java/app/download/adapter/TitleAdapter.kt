/*
 * Binds header rows: each HeaderItem sets the title text and its visibility, an optional end icon,
 * and the background of the title's parent, then the base adapter's doOnViewHolderBind hook runs
 * last, after the row is styled.
 */
package app.download.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.file.downloader.free.idm.adm.R
import app.media.util.IconHelper

class TitleAdapter(

    override var onItemClick: (BaseItemAdapter<HeaderItem, TitleViewHolder>, HeaderItem, View, Int, Boolean) -> Unit
) : BaseItemAdapter<HeaderItem, TitleViewHolder>(onItemClick) {

    companion object {
        /**
         * Shared by every TitleAdapter, so changing it alters the fallback background for all
         * headers bound afterwards.
         */
        var defaultBackground: Int = R.color.ColorPrimaryBackground
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        (holder as TitleViewHolder).apply {
            val header = (item as HeaderItem)
            title.visibility = if (header.getTitle().isNotEmpty()) View.VISIBLE else View.GONE
            title.text = header.getTitle()
            if (header.getIconTextRes() > 0) {
                title.setCompoundDrawables(
                    null,
                    null,
                    IconHelper.getSizedDrawable(header.getIconTextRes(), IconHelper.getTextIconSize().toInt()),
                    null
                )
            } else {
                // Clearing is needed because holders are recycled; otherwise a header without an
                // icon would keep the previous item's icon.
                title.setCompoundDrawables(null, null, null, null)
            }
            (this.title.parent as View).setBackgroundResource(
                header.getBackgroundRes().takeIf { res -> res > 0 }
                    ?: defaultBackground
            )
            doOnViewHolderBind(header, itemView)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        return TitleViewHolder(inflater.inflate(R.layout.item_title, group, false))
    }
}
