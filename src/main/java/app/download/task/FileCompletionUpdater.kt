/*
 * Finalises a finished download record and then hands it to CompletedFilePublisher on the main
 * dispatcher. The record is marked done, and its size and time are refreshed. Its file is renamed
 * to a name built from its title and from the resolution and extension in its JSON. The record is
 * then saved through the DAO, and its site and directory go into SiteHistory. filenameRef receives
 * the pre-rename name first, which the publisher uses to find the old list entry, so it must be
 * set before the rename.
 */
package app.download.task

import app.media.util.AppLog
import app.download.site.SiteHistory
import com.helper.core.misc.FileEntityUtils
import com.lanmetec.downloader.room.FileEntity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Date
import org.json.JSONObject
import unnamed.LogMessageSupplier2
import unnamed.LogMessageSupplier3

internal class FileCompletionUpdater(
    private val entity: FileEntity?,
    val filenameRef: Ref.ObjectRef<String>,
    val onComplete: () -> Unit,
    val completionRef: Ref.ObjectRef<String>
) {

    suspend fun run() {
        val auxRef = Ref.ObjectRef<String>()
        auxRef.element = ""
        val entityRef = Ref.ObjectRef<FileEntity?>()
        if (entity == null) {
            entityRef.element = null
        } else {
            // The entity itself is updated; the result of copy is not used
            val record: FileEntity = entity
            record.copy(record)
            record.done = true
            filenameRef.element = record.filename
            val srcFile = File(FileEntityUtils.getPath(record))
            // If the file is missing, the stored length is kept.
            if (srcFile.exists()) {
                record.length = srcFile.length()
            }
            record.time = System.currentTimeMillis()

            DownloadRepository.logger.log(LogMessageSupplier2(LogMessageSupplier2.updateWhenCompelete_old, record))
            val nameRef = Ref.ObjectRef<String>()
            // Only changed by a successful rename, so a failed rename leaves the original filename
            // in the database.
            nameRef.element = record.filename

            AppLog.logger.debug(LogMessageSupplier3(25, record, nameRef))

            try {
                val dir = File(record.directory)
                val src = File(FileEntityUtils.getPath(record))
                val baseName = FileEntityUtils.sanitizeFileName(record.title)

                var ext = "vd.mp4"
                // A null json throws here; the outer catch logs it and skips the rename, but the
                // record is still saved below.
                val json: String = record.json!!
                var meta: JSONObject? = null
                try {
                    // Malformed JSON falls back to an empty object, so both lookups below yield
                    // null.
                    meta = JSONObject(json)
                } catch (ignored: Exception) {}
                if (meta == null) {
                    meta = JSONObject()
                }
                var res: String? = null
                try {
                    res = meta.getString("res")
                } catch (ignored: Exception) {}
                var extension: String? = null
                try {
                    extension = meta.getString("ext")
                } catch (ignored: Exception) {}
                // Suffix built from the resolution and extension stored in the entity's JSON
                var suffix = (res ?: "") + "." + (extension ?: "")
                if (suffix.contains("m3u8")) {
                    suffix = "live.mp4"
                }
                // Checked after m3u8, so a suffix containing both ends up as "vid.mp4".
                if (suffix.contains("vid")) {
                    suffix = "vid.mp4"
                }
                // Example: res "720" and ext "mp4" give "720.mp4", so the file becomes
                // <base>.vd.720.mp4. With both missing, suffix is "." and the default "vd.mp4" stays.
                if (suffix.length > 3) {
                    ext = "vd.$suffix"
                }
                val targetRef = Ref.ObjectRef<File>()
                targetRef.element = File(dir, "$baseName.$ext")
                // Names containing "file_size_" use the bare sanitized title, with no extension.
                if (record.filename.contains("file_size_")) {
                    targetRef.element = File(dir, baseName.toString())
                }
                // On a collision, a formatted date is appended to the base name, or put before it
                // for file_size_ names; the dated name is not checked again.
                if (targetRef.element.exists()) {
                    AppLog.logger.debug(LogMessageSupplier2(LogMessageSupplier2.updateWhenCompelete_exist, targetRef))
                    targetRef.element = File(
                        dir,
                        baseName + FileEntityUtils.formatDate(Date()) + "." + ext
                    )
                    if (record.filename.contains("file_size_")) {
                        targetRef.element = File(
                            dir,
                            FileEntityUtils.formatDate(Date()).toString() + "_" + baseName
                        )
                    }
                }
                val renamedRef = Ref.BooleanRef()
                // renameTo reports failure by returning false, not by throwing.
                renamedRef.element = src.renameTo(targetRef.element)
                if (renamedRef.element) {
                    nameRef.element = targetRef.element.name
                }
                AppLog.logger.debug(LogMessageSupplier3(26, renamedRef, targetRef))
            } catch (e: Exception) {
                AppLog.logger.error(LogMessageSupplier2(LogMessageSupplier2.updateWhenCompelete_fail, e))
            }

            record.filename = nameRef.element
            // Saved even when the rename failed or threw, so done, length and time are still
            // persisted.
            DownloadRepository.dao().update(record)

            entityRef.element = record
            DownloadRepository.logger.log(LogMessageSupplier2(LogMessageSupplier2.updateWhenCompelete, record))

            // Records the directory used for this website.
            SiteHistory.instance.save(
                record.website,
                record.directory
            )
        }

        // A null entity leaves entityRef null, so the publisher only does its refresh check and
        // shows the completion message.
        withContext(Dispatchers.Main) {
            CompletedFilePublisher(this@FileCompletionUpdater, entityRef, auxRef).publish()
        }
    }
}
