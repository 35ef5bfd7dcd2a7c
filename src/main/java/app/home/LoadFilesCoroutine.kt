/*
 * Collects downloaded files into results for the fragment's list: a header, each file except the
 * one at the fragment's current path or one no longer on disk, then a divider.
 */
package app.home

import app.download.adapter.DividerItem
import app.download.adapter.HeaderItem
import app.download.task.DownloadRepository
import com.helper.core.misc.FileEntityUtils
import java.io.File

internal class LoadFilesCoroutine(private val results: ArrayList<Any>, private val owner: BlockingListLoader) {
    /** Runs the load to its end on the calling thread. */
    fun runBlocking() = kotlinx.coroutines.runBlocking { invoke() }

    suspend operator fun invoke() {
        val files = DownloadRepository.getDownloaded()
        // With no downloads nothing is added, but the header and divider still appear when every
        // file is filtered out.
        if (files.isNotEmpty()) {
            results.add(HeaderItem(""))
            files.forEach {
                val path = FileEntityUtils.getPath(it)
                if (path != owner.fragment.currentFilePath && File(path).exists()) {
                    results.add(it)
                }
            }
            results.add(DividerItem())
        }
    }

}
