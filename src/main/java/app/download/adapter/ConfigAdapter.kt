/*
 * Binds config grid cells from ConfigItem: the label comes from the fixed key-to-text map, the
 * icon from iconRes and the badge from the used flag. CellViewHolder and inflateCell are shared
 * with DownloadItemAdapter and PinLockerAdapter, which draw their cells with the same layout.
 */
package app.download.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.items.ConfigItem
import com.file.downloader.free.idm.adm.R

/**
 * A config cell: icon and label; an unused cell shows its badge. The spacer "cfg_null" is drawn
 * empty and takes no clicks.
 */
class ConfigAdapter(
    override val onItemClick: (BaseItemAdapter<ConfigItem, CellViewHolder>, ConfigItem, View, Int, Boolean) -> Unit
) : BaseItemAdapter<ConfigItem, ConfigAdapter.CellViewHolder>(onItemClick) {

    class CellViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout that lacks one of these ids fail when the holder is built rather
         * than at bind.
         */
        val icon: ImageView = view.findViewById<ImageView>(R.id.icon)!!
        val title: TextView = view.findViewById<TextView>(R.id.title)!!
        val badge: View = view.findViewById<View>(R.id.badge)!!
    }

    companion object {
        private val labels = mapOf(
            "cfg_add" to "Add",
            "cfg_browser" to "Browser",
            "cfg_share" to "Share",
            "cfg_service" to "Services",
            "cfg_feed" to "Feedback",
            "cfg_video_guide" to "Guide"
        )

        fun inflateCell(inflater: LayoutInflater, parent: ViewGroup): CellViewHolder {
            return CellViewHolder(inflater.inflate(R.layout.item_config, parent, false))
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CellViewHolder {
        return inflateCell(inflater, parent)
    }

    override fun bind(holder: CellViewHolder, item: ConfigItem) {
        // Example: key cfg_share with used false shows the icon, the title Share and the badge.
        // Key cfg_null hides the icon and the badge and gets an empty title.
        val spacer = item.key == "cfg_null"
        holder.icon.setImageResource(item.iconRes)
        // INVISIBLE rather than GONE keeps the icon's space in the layout for the spacer.
        holder.icon.visibility = if (spacer) View.INVISIBLE else View.VISIBLE
        // A key missing from labels gets an empty title.
        holder.title.text = labels[item.key] ?: ""
        holder.badge.visibility = if (item.used || spacer) View.GONE else View.VISIBLE
        if (spacer) {
            // Holders are recycled, so a spacer must clear the listeners a former cell left on
            // itemView; otherwise it would still report taps.
            holder.itemView.setOnClickListener(null)
            holder.itemView.setOnLongClickListener(null)
        } else {
            bindClickListeners(item, holder.itemView)
        }
    }
}
