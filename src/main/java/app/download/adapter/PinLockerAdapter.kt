/*
 * Binds the PinLockerItem into the shared config cell. The enabled flag picks both the icon and
 * the label, and the whole row reports taps and long presses.
 */
package app.download.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.items.PinLockerItem

/**
 * The pin-locker cell, drawn like a config cell with the icon of its current state.
 */
class PinLockerAdapter(
    override val onItemClick: (BaseItemAdapter<PinLockerItem, ConfigAdapter.CellViewHolder>, PinLockerItem, View, Int, Boolean) -> Unit
) : BaseItemAdapter<PinLockerItem, ConfigAdapter.CellViewHolder>(onItemClick) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ConfigAdapter.CellViewHolder {
        return ConfigAdapter.inflateCell(inflater, parent)
    }

    override fun bind(holder: ConfigAdapter.CellViewHolder, item: PinLockerItem) {
        // Example: enabled true gives iconOn and the label Unlock; false gives iconOff and the
        // label Lock.
        holder.icon.setImageResource(if (item.enabled) item.iconOn else item.iconOff)
        holder.title.text = if (item.enabled) "Unlock" else "Lock"
        holder.badge.visibility = View.GONE
        bindClickListeners(item, holder.itemView)
    }
}
