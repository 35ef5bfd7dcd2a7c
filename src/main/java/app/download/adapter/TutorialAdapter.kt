/*
 * Binds TutorialItem steps into the tutorial layout. The step's id goes into the title view, its
 * text into des and drawableRes into the cover image. The whole row reports taps and long presses
 * to onItemClick.
 */
package app.download.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.file.downloader.free.idm.adm.R

/**
 * A tutorial step: its number, its text and its picture. A tap opens the URL dialog like the add
 * cell (ItemClickListener).
 */
class TutorialAdapter(
    override val onItemClick: (BaseItemAdapter<TutorialItem, TutorialViewHolder>, TutorialItem, View, Int, Boolean) -> Unit
) : BaseItemAdapter<TutorialItem, TutorialAdapter.TutorialViewHolder>(onItemClick) {

    class TutorialViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(R.id.title)!!
        val cover: ImageView = view.findViewById<ImageView>(R.id.cover)!!
        val des: TextView = view.findViewById<TextView>(R.id.des)!!
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TutorialViewHolder {
        return TutorialViewHolder(inflater.inflate(R.layout.item_tutorial, parent, false))
    }

    override fun bind(holder: TutorialViewHolder, item: TutorialItem) {
        // id is shown as the string it is. Example: an item built with id "1" shows 1 as its
        // title.
        holder.title.text = item.id
        holder.des.text = item.text
        holder.cover.setImageResource(item.drawableRes)
        bindClickListeners(item, holder.itemView)
    }
}
