/*
 * Keeps two independent Channels, each a copy-on-write list of plain listener functions. post
 * calls them on the posting thread in the order they were added. An exception from one listener
 * stops the ones after it.
 */
package com.app.download.task

import com.liulishuo.okdownload.DownloadTask
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The streams of download tasks that started and that finished; a posted task goes to every
 * listener of its stream.
 */
object TaskEvents {
    private val started = Channel()
    private val finished = Channel()

    fun started(): Channel = started

    fun finished(): Channel = finished

    /**
     * Told of each task that starts and each that finishes.
     */
    interface Listener {
        fun onStarted(task: DownloadTask)

        fun onFinished(task: DownloadTask)
    }

    class Channel {

        /**
         * A post iterates a snapshot, so a listener added during a post takes effect from the next
         * post.
         */
        private val listeners = CopyOnWriteArrayList<(DownloadTask) -> Unit>()

        fun listen(listener: (DownloadTask) -> Unit) {
            listeners.add(listener)
        }

        fun post(task: DownloadTask) {
            for (listener in listeners) {
                listener(task)
            }
        }
    }
}
