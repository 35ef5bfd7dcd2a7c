/*
 * Forwards a long press to the adapter's onItemClick, with the flag true, and consumes the press.
 */
package app.download.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemLongClickListener<T : Any, VH : RecyclerView.ViewHolder>(
    private val adapter: BaseItemAdapter<T, VH>,
    private val item: T
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        // Gives -1 if the item is no longer in the list.
        val pos = adapter.items.indexOf(item)
        adapter.onItemClick(adapter, item, view!!, pos, true)
        return true
    }
}
