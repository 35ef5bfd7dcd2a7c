package app.download.task

import app.media.util.AppLog
import app.download.site.SiteHistory as WebsiteHistory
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
        // A null entity skips all file work but still reaches publish, with a null entity.
        if (entity == null) {
            entityRef.element = null
        } else {
            // The entity itself is updated; the result of copy is not used
            val clone: FileEntity = entity
            clone.copy(clone)
            clone.done = true
            filenameRef.element = clone.filename
            val srcFile = File(FileEntityUtils.filePath(clone))
            // Length stays unchanged when the downloaded file is missing.
            if (srcFile.exists()) {
                clone.length = srcFile.length()
            }
            clone.time = System.currentTimeMillis()

            DownloadRepository.logger.log(LogMessageSupplier2(139, clone))
            val nameRef = Ref.ObjectRef<String>()
            nameRef.element = clone.filename

            AppLog.logger.add(LogMessageSupplier3(25, clone, nameRef))

            try {
                val dir = File(clone.directory)
                val src = File(FileEntityUtils.filePath(clone))
                val baseName = FileEntityUtils.sanitizeFileName(clone.title)

                var ext = "vd.mp4"
                // A null json throws here; the outer catch then skips the rename and the old
                // filename is saved.
                val json: String = clone.json!!
                var j: JSONObject? = null
                try {
                    j = JSONObject(json)
                } catch (ignored: Exception) {}
                if (j == null) {
                    j = JSONObject()
                }
                var res: String? = null
                try {
                    res = j.getString("res")
                } catch (ignored: Exception) {}
                var extension: String? = null
                try {
                    extension = j.getString("ext")
                } catch (ignored: Exception) {}
                // Suffix built from the resolution and extension stored in the entity's JSON
                var s = (res ?: "") + "." + (extension ?: "")
                if (s.contains("m3u8")) {
                    s = "live.mp4"
                }
                if (s.contains("vid")) {
                    s = "vid.mp4"
                }
                // Example: res "720" and ext "mp4" give "720.mp4", so the file becomes
                // <base>.vd.720.mp4. With both missing, s is "." and the default "vd.mp4" stays.
                if (s.length > 3) {
                    ext = "vd.$s"
                }
                val objectRef = Ref.ObjectRef<File>()
                objectRef.element = File(dir, "$baseName.$ext")
                // Names containing "file_size_" get no extension.
                if (clone.filename.contains("file_size_")) {
                    objectRef.element = File(dir, baseName.toString())
                }
                // On a clash the current date is added to the name.
                if (objectRef.element.exists()) {
                    AppLog.logger.add(LogMessageSupplier2(73, objectRef))
                    objectRef.element = File(
                        dir,
                        baseName + FileEntityUtils.formatDate(Date()) + "." + ext
                    )
                    if (clone.filename.contains("file_size_")) {
                        objectRef.element = File(
                            dir,
                            FileEntityUtils.formatDate(Date()).toString() + "_" + baseName
                        )
                    }
                }
                val refBoolean = Ref.BooleanRef()
                // renameTo returns false on failure; nameRef then keeps the pre-rename filename,
                // which is what gets saved.
                refBoolean.element = src.renameTo(objectRef.element)
                if (refBoolean.element) {
                    nameRef.element = objectRef.element.name
                }
                AppLog.logger.add(LogMessageSupplier3(26, refBoolean, objectRef))
            } catch (e: Exception) {
                AppLog.logger.error(LogMessageSupplier2(74, e))
            }

            clone.filename = nameRef.element
            val repository = DownloadRepository.dao()
            repository.update(clone)

            entityRef.element = clone
            DownloadRepository.logger.log(LogMessageSupplier2(140, clone))

            WebsiteHistory.instance.add(
                clone.website,
                clone.directory
            )
        }

        // Publishing runs on the main thread, after the database update.
        withContext(Dispatchers.Main) {
            CompletedFilePublisher(this@FileCompletionUpdater, entityRef, auxRef).publish()
        }
    }
}
