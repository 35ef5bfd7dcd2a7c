/*
 * One main-looper Handler, exposed to Java as a static field through JvmField. Posted runnables
 * run on the UI thread in the order they were posted.
 */
package app.suite.download.task

import android.os.Handler
import android.os.Looper

/**
 * Where the download side hands work for the browser's panel; queue runs it on the main thread, in
 * order.
 */
object TaskCenter {
    @JvmField
    val queue = Handler(Looper.getMainLooper())
}
