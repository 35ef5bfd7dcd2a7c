/*
 * Binds DividerItem rows. The empty lambda passed as onItemClick and a bind that sets no listeners
 * keep these rows from reporting anything.
 */
package app.download.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.file.downloader.free.idm.adm.R

/**
 * The gap that ends a section, with its line shown or not.
 */
class DividerAdapter : BaseItemAdapter<DividerItem, DividerAdapter.DividerViewHolder>({ _, _, _, _, _ -> }) {

    class DividerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val line: View = view.findViewById<View>(R.id.line)!!
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DividerViewHolder {
        return DividerViewHolder(inflater.inflate(R.layout.item_divider, parent, false))
    }

    override fun bind(holder: DividerViewHolder, item: DividerItem) {
        // INVISIBLE keeps the line's space, so the gap has the same height with or without the
        // line.
        holder.line.visibility = if (item.showLine) View.VISIBLE else View.INVISIBLE
    }
}
