/*
 * Ties one task to the holder showing it; onChanged rebinds that holder through
 * adapter.bindViewHolder with the task.
 */
package app.download.adapter

import com.liulishuo.okdownload.DownloadTask

/**
 * Redraws one row (holder) for the task it shows, when the task moves.
 */
class TaskStateListener(
    val adapter: DownloadTaskAdapter,
    val task: DownloadTask,
    val holder: DownloadViewHolder
) {
    fun onChanged() {
        adapter.bindViewHolder(holder, task)
    }
}
