/*
 * Binds FolderItem rows: the title, plus a line built from the selected flag and the number of
 * children. The whole row reports taps and long presses to onItemClick.
 */
package app.download.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.items.FolderItem
import com.file.downloader.free.idm.adm.R

/**
 * A folder row: its title and how many rows it holds; the mark shows whether they are open under
 * it. A tap opens or closes it (ItemClickListener).
 */
class FolderAdapter(
    override val onItemClick: (BaseItemAdapter<FolderItem, FolderViewHolder>, FolderItem, View, Int, Boolean) -> Unit
) : BaseItemAdapter<FolderItem, FolderAdapter.FolderViewHolder>(onItemClick) {

    class FolderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(R.id.title)!!
        val des: TextView = view.findViewById<TextView>(R.id.des)!!
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FolderViewHolder {
        return FolderViewHolder(inflater.inflate(R.layout.item_folder, parent, false))
    }

    override fun bind(holder: FolderViewHolder, item: FolderItem) {
        holder.title.text = item.title
        // Example: a selected folder with 3 children shows a down-pointing triangle and then 3; an
        // unselected one shows a right-pointing triangle and then 3.
        holder.des.text = (if (item.selected) "\u25BE " else "\u25B8 ") + item.children.size
        bindClickListeners(item, holder.itemView)
    }
}
