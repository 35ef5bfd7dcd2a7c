/*
 * Keeps one bound adapter and one rebuild callback for the home list, and routes engine events to
 * them. notifyTask and refresh both move to the main thread first. notifyTask tries the row
 * listener in TaskDispatcher, then falls back to a positional redraw. While paused, a redraw
 * request is dropped, but a skipped rebuild runs once on resume.
 */
package app.download.task

import android.os.Handler
import android.os.Looper
import android.view.View
import app.download.DataSource
import com.file.downloader.free.idm.adm.R
import com.liulishuo.okdownload.StatusUtil
import kotlin.jvm.internal.Ref
import unnamed.LogMessageSupplier2
import app.download2.TaskState
import com.helper.core.misc.FileEntityUtils
import com.liulishuo.okdownload.DownloadTask
import me.drakeet.multitype.MultiTypeAdapter
import app.home.ItemAdapterHandle

/**
 * Joins the download engine to the home list: a row that shows a task is redrawn when the task
 * moves, and the list is rebuilt when a download is added, completes or goes.
 */
object TaskUtils {
    /**
     * Main-looper handler; notifyTask and refresh re-post themselves through it when called from
     * another thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Null until bind runs; until then positionOf gives -1, so the fallback redraw does nothing.
     */
    private var adapter: MultiTypeAdapter? = null
    private var onChanged: (() -> Unit)? = null

    /** While the home list is hidden, redraws wait and a rebuild is kept for resume(). */
    private var paused = false
    /**
     * Set only by refresh while paused; any number of such calls collapse into one rebuild on
     * resume.
     */
    private var refreshPending = false

    /** The screen's adapter (as its getAdapter() hands it) to redraw, and what a rebuild runs. */
    fun bind(adapter: ItemAdapterHandle, onChanged: () -> Unit) {
        this.adapter = adapter.multiType
        this.onChanged = onChanged
    }

    /** The TaskState of a task (made if the task has none yet). */
    @JvmStatic
    fun info(task: DownloadTask): TaskState = FileEntityUtils.getTaskState(task)
        ?: TaskState(task).also { task.addTag(FileEntityUtils.TAG_TASK_STATE, it) }

    /** Row position of the task in the bound list, or -1. */
    fun positionOf(task: DownloadTask): Int = adapter?.items?.indexOf(task) ?: -1

    /** Redraws the row showing the task, on the main thread. */
    fun notifyTask(task: DownloadTask) {
        // Engine callbacks can arrive on worker threads; the call re-enters itself on the main
        // thread, so the checks below always run there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { notifyTask(task) }
            return
        }
        // A registered row listener wins; notifyItemChanged is only the fallback when
        // TaskDispatcher holds none for this task id.
        if (paused || TaskDispatcher.dispatch(task)) {
            return
        }
        val position = positionOf(task)
        if (position >= 0) {
            adapter?.notifyItemChanged(position)
        }
    }

    /** Rebuilds the home list on the main thread. */
    fun refresh() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { refresh() }
            return
        }
        if (paused) {
            refreshPending = true
        } else {
            onChanged?.invoke()
        }
    }

    /**
     * A tap on a download row's pause or link button: pauses a waiting or running download and
     * resumes any other, or opens the page the download came from. False for the other views.
     */
    fun onTaskClick(task: DownloadTask, view: View): Boolean {
        val state = Ref.ObjectRef<TaskState>()
        state.element = info(task)
        return when (view.id) {
            R.id.btn_pause -> {
                DownloadRepository.logger.log(LogMessageSupplier2(LogMessageSupplier2.recyclerView_click_start, state))
                // The status is re-read before deciding: RUNNING or PENDING gives setPaused(true),
                // and any other, e.g. COMPLETED or IDLE, gives false.
                val status = state.element.refreshStatus().status
                state.element.setPaused(status == StatusUtil.Status.RUNNING || status == StatusUtil.Status.PENDING)
                true
            }
            R.id.btn_link -> {
                DataSource.openWebsite(state.element.fileEntity?.website)
                true
            }
            else -> false
        }
    }

    /**
     * From here until resume, notifyTask returns without redrawing and refresh only sets
     * refreshPending.
     */
    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
        // The flag is cleared before refresh runs; refresh now sees paused false and rebuilds at
        // once.
        if (refreshPending) {
            refreshPending = false
            refresh()
        }
    }
}
