/*
 * Renders parser results as plain text rows in a LinearLayout. show replaces every row, and a tap
 * on a row builds a FileEntity from its result and opens DownloadTaskDialog. updateDownloadCount
 * bumps a LiveData counter that observers can watch, and the static current field lets other code
 * reach the panel of the visible browser screen.
 */
package app.download.result

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.download.dialog.DownloadTaskDialog
import app.media.util.Logger
import com.lanmetec.downloader.room.FileEntity
import unnamed.LogMessageSupplier2

/**
 * The list of media found on the current page, inside the browser's parser panel. A tap on a row
 * opens the download dialog for it. downloadCount counts the downloads finished while the panel
 * is shown.
 */
class ResultPanel(private val container: LinearLayout, private val logger: Logger) {
    val downloadCount = MutableLiveData(0)

    fun show(results: List<ResultHolder>) {
        // Old rows are removed first, so an empty list leaves the panel blank.
        container.removeAllViews()
        for (result in results) {
            logger.log(LogMessageSupplier2(LogMessageSupplier2.handleRusult_start, result))
            val row = TextView(container.context)
            row.text = result.name
            // setPadding takes pixels, so this padding does not scale with screen density.
            row.setPadding(16, 12, 16, 12)
            row.setOnClickListener { download(it, result) }
            container.addView(row)
        }
    }

    fun updateDownloadCount() {
        // A null value counts as 0. This is setValue, so the call must come on the main thread, as
        // LiveData requires.
        downloadCount.value = (downloadCount.value ?: 0) + 1
        logger.log(LogMessageSupplier2(LogMessageSupplier2.updateDownloadCount, this))
    }

    private fun download(view: View, result: ResultHolder) {
        // A row whose context is not a FragmentActivity ignores the tap.
        val activity = view.context as? FragmentActivity ?: return
        DownloadTaskDialog.instance.showOnUiThread(
            activity,
            FileEntity(result.name, result.url, "", result.pageUrl, "", result.name)
        )
    }

    companion object {
        /**
         * The panel of the browser screen now shown, if any.
         */
        @JvmField
        var current: ResultPanel? = null
    }
}
