/*
 * Routes MultiType's two binder calls through chains of open methods, so a subclass can hook in at
 * any depth. Holder creation runs onCreateViewHolder, then onCreateItemView, then
 * createViewHolder. Binding runs onBindViewHolder, bindViewHolder, onBindItem, bind and then
 * doOnViewHolderBind, whose default wires the whole row through bindClickListeners. MultiType sees
 * the holder only as a plain RecyclerView.ViewHolder, and bindViewHolder casts it back to VH.
 */
package app.download.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import me.drakeet.multitype.ItemViewBinder

/**
 * Base of the list row binders (MultiType ItemViewBinder). A subclass creates its holder through
 * onCreateViewHolder (or its other names onCreateItemView / createViewHolder) and binds through
 * bindViewHolder, onBindItem or bind. bindClickListeners (setClickListeners) reports a tap on a
 * view to onItemClick with the last flag false, and a long press with it true.
 */
abstract class BaseItemAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    open val onItemClick: (BaseItemAdapter<T, VH>, T, View, Int, Boolean) -> Unit
) : ItemViewBinder<T, RecyclerView.ViewHolder>() {

    /** The rows of the list adapter this binder is registered with. */
    val items: List<Any>
        get() = adapterItems

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return onCreateItemView(inflater, parent)
    }

    open fun onCreateItemView(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return createViewHolder(inflater, parent)
    }

    open fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // This is reached only when a subclass overrides none of the three creation methods, so
        // every binder must override one of them.
        throw UnsupportedOperationException("${javaClass.simpleName} creates no holder")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        bindViewHolder(holder, item)
    }

    @Suppress("UNCHECKED_CAST")
    open fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        // The casts are unchecked, so a wrong holder or item type only shows up where bind uses
        // it.
        onBindItem(holder as VH, item as T)
    }

    open fun onBindItem(holder: VH, item: T) {
        bind(holder, item)
    }

    /** By default the whole row reports its clicks. */
    open fun bind(holder: VH, item: T) {
        doOnViewHolderBind(item, holder.itemView)
    }

    open fun doOnViewHolderBind(item: T, itemView: View) {
        bindClickListeners(item, itemView)
    }

    fun bindClickListeners(item: T, vararg views: View?) {
        for (view in views) {
            // Null entries are skipped, so callers can pass optional views straight in.
            if (view == null) {
                continue
            }
            view.setOnClickListener { clicked ->
                onItemClick(this, item, clicked, items.indexOf(item), false)
            }
            view.setOnLongClickListener(ItemLongClickListener(this, item))
        }
    }

    fun setClickListeners(item: T, views: Array<View>) {
        bindClickListeners(item, *views)
    }
}
