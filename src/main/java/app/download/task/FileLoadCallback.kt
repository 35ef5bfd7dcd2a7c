/*
 * Supplies one log line on demand as a () -> Any? function: kind picks the template, and any other
 * kind prints its three values raw.
 */
package app.download.task

/**
 * Log lines of the download lists: kind 2 is a completed file added to the downloaded list, kind 3
 * a folder read for the home list.
 */
class FileLoadCallback(private val kind: Int, private val number: Int, private val value: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> "updateWhenCompelete addDownloaded index=$number $value"
        3 -> "load files max=$number dir=$value"
        else -> "$kind $number $value"
    }
}
