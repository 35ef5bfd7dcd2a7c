/*
 * Binds DownloadItem entries into the shared cell from ConfigAdapter.inflateCell. Every entry gets
 * the same browser icon, its title as the label, a hidden badge, and whole-row tap and long-press
 * reporting.
 */
package app.download.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.items.DownloadItem
import com.file.downloader.free.idm.adm.R

/**
 * A bookmark shortcut cell, drawn like a config cell with the browser icon and the title.
 */
class DownloadItemAdapter(
    override val onItemClick: (BaseItemAdapter<DownloadItem, ConfigAdapter.CellViewHolder>, DownloadItem, View, Int, Boolean) -> Unit
) : BaseItemAdapter<DownloadItem, ConfigAdapter.CellViewHolder>(onItemClick) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ConfigAdapter.CellViewHolder {
        return ConfigAdapter.inflateCell(inflater, parent)
    }

    override fun bind(holder: ConfigAdapter.CellViewHolder, item: DownloadItem) {
        holder.icon.setImageResource(R.drawable.ic_browser)
        holder.title.text = item.title
        // The shared cell layout has a badge, and these cells never show it.
        holder.badge.visibility = View.GONE
        bindClickListeners(item, holder.itemView)
    }
}
