/*
 * Deletes a download in this order: first the database row is removed by filename, in the caller's
 * context. Next, DeleteCallbackCoroutine reports the removal on the main thread and runs
 * onFinished. Finally, the file on disk is deleted, and the result goes to
 * DownloadRepository.deleteRecord wrapped in a DeleteResultCallback.
 */
package app.download.task

import app.download.ext.checkEntity
import app.download.ext.getPath
import com.lanmetec.downloader.room.FileEntity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LogMessageSupplier2
import unnamed.LogMessageSupplier3

/**
 * Coroutine class for deleting a file
 */
class DeleteFileCoroutine(val entity: FileEntity, val onFinished: () -> Unit) {
    /** The entity being deleted, as its log lines print it. */
    @JvmField
    val state: String = com.helper.core.misc.FileEntityUtils.describe(entity)

    suspend operator fun invoke(scope: CoroutineScope) {
        entity.checkEntity().checkEntity()

        val dbHelper = DownloadRepository.database
        dbHelper.logger.log(LogMessageSupplier2(LogMessageSupplier2.delete_fileStoreHelper, entity))
        dbHelper.appDatabase.fileDao().deleteByFilename(entity.filename)

        // Switch to main thread to report the removed database row
        withContext(Dispatchers.Main) {
            // onFinished runs before the file is deleted, so listeners see the row gone while the
            // file may still exist.
            DeleteCallbackCoroutine(this@DeleteFileCoroutine).invoke()
        }

        try {
            val path = entity.getPath()
            val file = File(entity.getPath())
            // delete returns false rather than throwing when the file is missing, and the flag is
            // passed on.
            val deleted = file.delete()

            val callback = DeleteResultCallback(
                file,
                deleted,
                this,
                path
            )

            DownloadRepository.deleteRecord(entity, callback)
        } catch (e: Exception) {
            // Failures in path lookup, deletion or deleteRecord are logged with the scope and not
            // rethrown. The database row stays deleted.
            DownloadRepository.logger.error(LogMessageSupplier3(38, scope, e))
        }
    }
}
