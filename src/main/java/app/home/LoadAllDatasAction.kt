/*
 * Runs as a coroutine body in two steps: the files are fetched and prepared on the IO dispatcher,
 * then the page's list is built and assigned on Main. The list is therefore changed only on the
 * main thread.
 */
package app.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Loads a play-list page: its itemsProvider runs off the main thread and the files are tagged
 * (prepareFiles); then, on the main thread, LoadAllDatasLoop puts the page's list on screen.
 */
class LoadAllDatasAction(@JvmField val playList: PlayListFragment) : suspend (CoroutineScope) -> Unit {

    /** The form Java callers use; the continuation is the launch's, so it is not kept. */
    constructor(playList: PlayListFragment, completion: Continuation<*>?) : this(playList)

    override suspend fun invoke(scope: CoroutineScope) {
        // withContext suspends until prepareFiles returns; its list is all that crosses back to
        // Main.
        val files = withContext(Dispatchers.IO) {
            playList.prepareFiles(playList.itemsProvider.invoke())
        }
        withContext(Dispatchers.Main) {
            LoadAllDatasLoop(this@LoadAllDatasAction, files).invoke()
        }
    }
}

/**
 * The main-thread step of LoadAllDatasAction: the top ad, then the files, then (when there are
 * files) the middle ad; the page's list is replaced and redrawn.
 */
class LoadAllDatasLoop(@JvmField val owner: LoadAllDatasAction, private val files: List<Any>) {
    fun invoke() {
        val playList = owner.playList
        val items = ArrayList<Any>()
        items.add(playList.topSection)
        items.addAll(files)
        // The list is assigned before AddMiddleAdAction runs, because that action appends to
        // playList.items, not to this local list.
        playList.items = items
        // An empty page keeps only the top section, e.g. zero files give [topSection]; two files
        // give [topSection, f1, f2, middleSection].
        if (files.isNotEmpty()) {
            AddMiddleAdAction(this).invoke(true)
        }
        playList.refresh()
    }
}
