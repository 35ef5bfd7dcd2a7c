/*
 * Base list screen that inflates layoutRes, binds a RecyclerView to a MultiTypeAdapter and lays it
 * out as a grid with per-type span sizes kept in spanSizes. onCreateView runs setupList, which
 * stores mList, and onActivityCreated then gives that list its GridLayoutManager, so the two must
 * run in that order. Subclasses fill items and call refresh to show them, or removeItem to drop
 * one row and its folder once the folder is empty.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.file.downloader.free.idm.adm.R
import app.download.adapter.BaseItemAdapter
import app.items.FolderItem
import app.media.util.Logger
import androidx.recyclerview.widget.SimpleItemAnimator
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter
import me.yokeyword.fragmentation.SupportFragment
import unnamed.ItemClickLambdas

/**
 * Subclasses supply release(), which onDestroyView() calls after the superclass call.
 */
internal abstract class FileListFragment: SupportFragment() {
    /**
     * Read by onCreateView, so a subclass must set it before the view is inflated.
     */
    @JvmField var layoutRes: Int = R.layout.fragment_home
    /**
     * Total grid columns, read once in onActivityCreated when the GridLayoutManager is built.
     */
    @JvmField var spanCount = 6
    val mAdapter by lazy {
        MultiTypeAdapter()
    }
    /**
     * Span sizes keyed by Class.name, filled by setSpanSize.
     */
    @JvmField var spanSizes = HashMap<String, Int>()
    @JvmField val itemClickHandler: (BaseItemAdapter<*, *>, Any, View, Int, Boolean) -> Unit = ItemClickLambdas(0, this)
    @JvmField var selectionHandler: (BaseItemAdapter<*, *>, Any, View, Int, Boolean) -> Unit = { _, _, _, _, _ -> }
    @JvmField var items: MutableList<Any> = mutableListOf()
    lateinit var mList: RecyclerView
    @JvmField val tracker = Logger("file_list_fragment|file_loader")
    /**
     * The same Logger object as tracker, under a second name.
     */
    @JvmField val logger = tracker

    /** The row to scroll back to after a reload: the last clicked one. */
    @JvmField var lastPosition = 0

    /** What getAdapter() hands the screens; they reach the list's MultiTypeAdapter itself as mAdapter. */
    val adapter by lazy {
        ItemAdapterHandle(mAdapter)
    }

    val list: RecyclerView
        get() = mList

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(layoutRes, container, false)
        setupList(view)
        return view
    }

    open fun setupList(view: View) {
        tracker.log { "setup list" }

        val list = view.findViewById<View>(R.id.list) as RecyclerView

        val animator = list.itemAnimator
        // The animator timings are changed only when the animator is a SimpleItemAnimator.
        if (animator != null && animator is SimpleItemAnimator) {
            // With change animations off, notifyItemChanged rebinds the row in place instead of
            // cross-fading it.
            animator.supportsChangeAnimations = false
            animator.changeDuration = 0L
            animator.addDuration = 200L
            animator.removeDuration = 200L
            animator.moveDuration = 200L
        }

        list.adapter = this.mAdapter
        list.addItemDecoration(GridPaddingDecoration())

        // onActivityCreated reads mList, so setupList must run before it.
        this.mList = list
    }

    fun refresh() {
        tracker.log { "refresh" }
        mAdapter.items = items
        mAdapter.notifyDataSetChanged()
    }

    override fun onCreate(args: Bundle?) {
        super.onCreate(args)
    }

    fun setSpanSize(
        type: Class<*>,
        spanSize: Int
    ) {
        spanSizes[type.name] = spanSize
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        tracker.log { "activity created" }
        val layoutManager = GridLayoutManager(context, spanCount)
        layoutManager.spanSizeLookup = SpanSizeProvider(this)
        mList.layoutManager = layoutManager
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cleanupClipboard()
        release()
    }

    abstract fun release()

    /** Called from onDestroyView; a screen that watches the clipboard stops watching here. */
    open fun cleanupClipboard() {
    }

    fun removeItem(item: Any, pos: Int) {
        tracker.log { "remove item $pos $item" }
        items.remove(item)

        // type is the number of rows reported removed and index the first of them; both change
        // only when the item's folder becomes empty.
        var type = 1
        var index = pos
        for (row in items) {
            if (row is FolderItem) {
                if (row.children.contains(item)) {
                    row.children.remove(item)
                    if (row.children.size == 0) {
                        // Example: with pos 5 and a folder at row 4 whose only child is the item,
                        // the folder goes too and rows 4 and 5 are reported removed; items is
                        // changed mid-loop, so the break below must follow.
                        items.remove(row)
                        type = 2
                        index--
                    } else {
                        // Looks up the folder after the item's removal, so the row redrawn is the
                        // folder's current position.
                        mAdapter.notifyItemChanged(items.indexOf(row))
                    }
                    break
                }
            }
        }

        // When no folder held the item, this reports the single row at pos removed.
        mAdapter.notifyItemRangeRemoved(index, type)
    }
}

/** The screens' names for putting an item binder on the list's MultiTypeAdapter, redrawing and reading it. */
class ItemAdapterHandle(@JvmField val multiType: MultiTypeAdapter) {
    fun <T> registerAdapter(c: Class<T>, binder: ItemViewBinder<T, *>) = multiType.register(c, binder)

    fun notifyDataSetChanged() = multiType.notifyDataSetChanged()

    /**
     * Reads the list last given to the adapter, which refresh sets to the fragment's items.
     */
    val items: List<Any>
        get() = multiType.items

    val itemCount: Int
        get() = multiType.itemCount
}
