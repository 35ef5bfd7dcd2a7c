/*
 * Binds SectionItem rows with their own SectionViewHolder over the title layout. The title text is
 * set, and the whole row reports taps and long presses to onItemClick.
 */
package app.download.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.file.downloader.free.idm.adm.R

/**
 * A section title drawn with the title row layout.
 */
class SectionAdapter(
    override val onItemClick: (BaseItemAdapter<SectionItem, SectionViewHolder>, SectionItem, View, Int, Boolean) -> Unit
) : BaseItemAdapter<SectionItem, SectionAdapter.SectionViewHolder>(onItemClick) {

    class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! fails at holder creation when the layout lacks the title view.
         */
        val title: TextView = view.findViewById<TextView>(R.id.title)!!
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SectionViewHolder {
        return SectionViewHolder(inflater.inflate(R.layout.item_title, parent, false))
    }

    override fun bind(holder: SectionViewHolder, item: SectionItem) {
        holder.title.text = item.title
        bindClickListeners(item, holder.itemView)
    }
}
