package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.download.IdRes
import app.download.LayoutRes
import app.download.adapter.BaseItemAdapter
import app.media.model.FolderItem
import app.media.util.Logger
import k2.t.d.x0
import me.drakeet.multitype.MultiTypeAdapter
import r2.b.a.l
import unnamed.ItemClickLambdas

/**
 * Subclasses supply release(), which N() calls after the superclass call.
 */
internal abstract class FileListFragment: l() {
    open var layoutRes: Int = LayoutRes.fragment_home
    open  var spanCount = 6
    val mAdapter by lazy {
        MultiTypeAdapter()
    }
    var itemTypeIds = HashMap<String, Int>()
    val itemClickHandler: (BaseItemAdapter<*, *>, Any, View, Int, Boolean) -> Unit = ItemClickLambdas(0, this)
    open var selectionHandler: (BaseItemAdapter<*, *>, Any, View, Int, Boolean) -> Unit = { _, _, _, _, _ -> }
    open var items: MutableList<Any> = mutableListOf()
    lateinit var mList: RecyclerView
    private val tracker = Logger("file_list_fragment|file_loader")

    override fun a(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(layoutRes, container, false)
        setupList(view)
        return view
    }

    open fun setupList(view: View) {
        tracker.log { "setup list" }

        // The cast throws if the inflated layout has no RecyclerView with this id.
        val list = view.findViewById<View>(IdRes.list) as RecyclerView

        val animator = list.itemAnimator
        // The animator timings are changed only when the animator is an x0.
        if (animator != null && animator is x0) {
            val itemAnimator = animator as x0
            itemAnimator.g = false
            itemAnimator.f = 0L
            itemAnimator.c = 200L
            itemAnimator.d = 200L
            itemAnimator.e = 200L
        }

        list.adapter = this.mAdapter
        list.addItemDecoration(GridPaddingDecoration())

        // b() reads mList, so setupList must run before it.
        this.mList = list
    }

    fun refresh() {
        tracker.log { "refresh" }
        mAdapter.c = items
        mAdapter.a_3.a()
    }

    override fun a(args: Bundle) {
        super.a(args)
    }

    fun registerItemType(
        c: Class<*>,
        viewType: Int
    ) {
        itemTypeIds[c.name] = viewType
    }

    override fun b(savedInstanceState: Bundle?) {
        super.b(savedInstanceState)
        tracker.log { "activity created" }
        // spanCount is read once here, so later changes to it do not reach the grid.
        val layoutManager = GridLayoutManager(v(), spanCount)
        layoutManager.a(SpanSizeProvider(this))
        mList.layoutManager = layoutManager
    }

    override fun N() {
        super.N()
        release()
    }

    abstract fun release()

    fun removeItem(item: Any, pos: Int) {
        tracker.log { "remove item $pos $item" }
        // Removes only the first top-level match, and does nothing when the item sits only inside
        // a folder.
        items.remove(item)

        var type = 1
        var index = pos
        // The loop breaks right after changing items, so iteration never continues over a modified
        // list.
        for (i in items) {
            if (i is FolderItem) {
                if (i.children.contains(item)) {
                    i.children.remove(item)
                    if (i.children.size == 0) {
                        items.remove(i)
                        // Removing the emptied folder as well moves index back by one and passes 2
                        // instead of 1.
                        type = 2
                        index--
                    } else {
                        mAdapter.c(items.indexOf(i))
                    }
                    break
                }
            }
        }

        mAdapter.a_3.c(index, type)
    }
}
