/*
 * Validates an entity and inserts it into the database. The checks run in order: blank title,
 * invalid URL, already downloading, already downloaded. The first failing check sets msg and skips
 * the rest. The callback then runs on the main thread with the entity and msg, and an empty msg
 * means the row was inserted.
 */
package app.download.task

import app.download.ext.isInvalidUrl
import com.lanmetec.downloader.room.FileEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LogMessageSupplier2

/**
 * Coroutine class for adding a file entity to the download list
 */
class FileAddCoroutine(private val entity: FileEntity, private val callback: (FileEntity, String) -> Unit) {



    suspend operator fun invoke(scope: CoroutineScope) {
        var msg = ""
        if (entity.title.isBlank()) {
            msg = "video name is invalid . video name=(${entity.title})"
        } else {
            // Each StepLogger step logs true before its check and false after it passes, so a
            // failing check leaves only its true entry.
            StepLogger.log("fileInfo.url.invalidUrl", true)
            if (entity.url.isInvalidUrl()) {
                msg = "url is invalid . url=(${entity.url})"
            } else {
                StepLogger.log("fileInfo.url.invalidUrl", false)

                StepLogger.log("isDownloading", true)
                if (DownloadRepository.isDownloading(entity)) {
                    msg = "add fail case already in downloading list"
                } else {
                    StepLogger.log("isDownloading", false)
                    StepLogger.log("isDownloaded", true)
                    if (DownloadRepository.isDownloaded(entity)) {
                        msg = "add fail case already in downloaded list"
                    } else {
                        StepLogger.log("isDownloaded", false)
                        StepLogger.log("mDBHelper.insert", true)
                        val dbHelper = DownloadRepository.database
                        dbHelper.logger.log(LogMessageSupplier2(LogMessageSupplier2.insert_fileStoreHelper, entity))
                        // The id returned by the insert is stored in uid, so the callback sees it;
                        // when a check fails, uid is left as it was.
                        entity.uid = dbHelper.appDatabase.fileDao().insert(entity)
                        StepLogger.log("mDBHelper.insert", false)
                    }
                }
            }
        }

        // Switch to main thread for callback
        withContext(Dispatchers.Main) {
            // If the insert throws, the exception leaves invoke and the callback never runs.
            callback(entity, msg)
        }
    }
}
