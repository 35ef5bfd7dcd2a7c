/*
 * Keeps a map from task id to row listener, which TaskUtils.notifyTask asks first. Rows register
 * through setListener when they are bound.
 */
package app.download.task

import app.download.adapter.TaskStateListener
import com.liulishuo.okdownload.DownloadTask

/**
 * Holds, per task, the listener of the row that shows it. A row bound to another task gives up
 * its old entry, so a recycled row never reports for the task it showed before.
 */
object TaskDispatcher {
    private val listeners = HashMap<Int, TaskStateListener>()

    fun setListener(listener: TaskStateListener) {
        // Clearing by holder first leaves each row at most one entry; e.g. a row moving from task
        // 4 to task 9 ends with only key 9.
        listeners.values.removeAll { it.holder === listener.holder }
        listeners[listener.task.id] = listener
    }

    /** Redraws the row of the task; false when no row shows it. */
    fun dispatch(task: DownloadTask): Boolean {
        val listener = listeners[task.id] ?: return false
        listener.onChanged()
        return true
    }
}
