/*
 * isEnabled mirrors AppConfig.isBrowserEnabled. getReparseText falls back to the URL when the task
 * has no filename; for example, a.mp4 gives Reparse a.mp4.
 */
package app.download.site.reparse

import app.config.AppConfig
import com.liulishuo.okdownload.DownloadTask

/**
 * The reparse label of a download row. A reparse loads the download's page in the built-in browser
 * again, so it is offered only while the browser is enabled.
 */
object ReparseHelper {
    @JvmStatic
    fun isEnabled(): Boolean = AppConfig.isBrowserEnabled()

    @JvmStatic
    fun getReparseText(task: DownloadTask): CharSequence = "Reparse " + (task.filename ?: task.url)
}
