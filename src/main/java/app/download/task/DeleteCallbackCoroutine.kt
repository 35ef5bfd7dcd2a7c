package app.download.task

import kotlin.jvm.internal.Ref
import unnamed.LogMessageSupplier3

/**
 * Inner coroutine class for handling the completion callback
 */
class DeleteCallbackCoroutine(private val deleteFile: DeleteFileCoroutine) {
    /** The delete this step reports for (read by its log line). */
    @JvmField
    val holder: DeleteFileCoroutine = deleteFile

    /**
     * Runs on the main thread after DeleteFileCoroutine removed the database row; logs the
     * downloading index, then fires onFinished.
     */
    suspend operator fun invoke() {
        val downloadingIndex = DownloadRepository.indexOfDownloading(deleteFile.entity.filename)
        DownloadRepository.logger.log(LogMessageSupplier3(37, this, Ref.IntRef().apply { element = downloadingIndex }))
        deleteFile.onFinished.invoke()
    }
}
