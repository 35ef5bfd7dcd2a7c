/*
 * Fans each started or finished task out to every registered listener, then to the single callback
 * if one is set. The two TaskEvents subscriptions are made in the object's init, so they exist
 * only from the first access to DownloadCenter on.
 */
package com.app.download

import com.app.download.task.TaskEvents
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Who hears of download tasks starting and finishing (the TaskEvents streams): the listeners
 * registered, and one callback, both by UiActionLambda case 8. Nothing in the app starts that case
 * or posts to the streams (cases 17 and 19).
 */
object DownloadCenter {
    private val registry = Registry()

    /**
     * Volatile, so a callback set on one thread is seen by the stream lambdas on another. A new
     * callback replaces the old one.
     */
    @Volatile
    private var callback: TaskEvents.Listener? = null

    init {
        TaskEvents.started().listen { task ->
            registry.forEach { it.onStarted(task) }
            // Registered listeners run before the callback, in registration order.
            callback?.onStarted(task)
        }
        TaskEvents.finished().listen { task ->
            registry.forEach { it.onFinished(task) }
            callback?.onFinished(task)
        }
    }

    fun listeners(): Registry = registry

    fun setCallback(callback: TaskEvents.Listener) {
        this.callback = callback
    }

    class Registry {
        /**
         * Copy-on-write lets listeners register while a post is iterating; that post still uses
         * its old snapshot. A listener registered twice is told twice.
         */
        private val listeners = CopyOnWriteArrayList<TaskEvents.Listener>()

        fun register(listener: TaskEvents.Listener) {
            listeners.add(listener)
        }

        fun forEach(action: (TaskEvents.Listener) -> Unit) {
            listeners.forEach(action)
        }
    }
}
