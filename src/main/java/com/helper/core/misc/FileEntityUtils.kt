/*
 * Stateless helpers for FileEntity records and their OkDownload tasks. Paths are always built from
 * an entity's directory and filename, so moveTo only has to change the directory, and it writes
 * the moved record back through DownloadRepository when the record has a stored uid. Tasks are
 * made through DownloadRepository, tagged with a TaskState by prepareTask and read back by
 * getTaskState, so prepareTask must run before a state is expected. The WebView helpers give a
 * page URL without its fragment and say which pages to skip, and preview shortens text for log
 * lines.
 */
package com.helper.core.misc

import android.webkit.WebView
import app.download.task.DownloadRepository
import app.download2.TaskState
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.StatusUtil
import com.lanmetec.downloader.room.FileEntity
import okhttp3.HttpUrl
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The helpers the code calls on FileEntityUtils: entity paths, moves and names, dates, URL checks,
 * list conversions and the OkDownload task of an entity (state, start).
 */
object FileEntityUtils {

    /** Tag key under which a DownloadTask carries its TaskState. */
    const val TAG_TASK_STATE = 0x7f0a0001

    @JvmStatic
    fun getPath(entity: FileEntity): String = File(entity.directory, entity.filename).path

    @JvmStatic
    fun toFile(entity: FileEntity): File = File(getPath(entity))

    /** The path of name inside directory. */
    @JvmStatic
    fun joinPath(name: String, directory: String): String = File(directory, name).path

    /**
     * A title made only of whitespace counts as missing, so the file name is shown instead.
     */
    @JvmStatic
    fun displayName(entity: FileEntity): String = if (entity.title.isNotBlank()) entity.title else entity.filename

    /** True for a well-formed http or https URL. */
    @JvmStatic
    fun isValidUrl(url: String?): Boolean = url != null && HttpUrl.parse(url.trim()) != null

    /**
     * Quotes around the name (as Content-Disposition gives it) go; characters a file name cannot
     * hold become '_'; a blank result becomes "file".
     */
    @JvmStatic
    fun sanitizeFileName(name: String): String {
        // Example: ` "clip: part 1/2.mp4" ` loses its outer spaces and quotes and becomes `clip_
        // part 1_2.mp4`. The final trim removes spaces that were left inside the quotes, and an
        // input of only quotes ends up blank and becomes "file".
        val cleaned = name.trim().trim('"').replace(Regex("[\\\\/:*?\"<>|\\r\\n\\t]"), "_").trim()
        return if (cleaned.isEmpty()) "file" else cleaned
    }

    /**
     * Locale.US keeps the digits ASCII whatever the device locale is; the result has 15
     * characters, date and time joined by '_', and sorts in time order as text.
     */
    @JvmStatic
    fun formatDate(date: Date): String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(date)

    /** A completed entity for a file already on disk; null for a folder, which is no file to list. */
    @JvmStatic
    fun fromFile(file: File): FileEntity? =
        if (file.isDirectory) null else FileEntity(file.name, "", "", "", file.parent ?: "", file.name).apply {
            // Title and filename are both the file's name, and a file without a parent gets a
            // blank directory. The entity is marked done, with the size and modification time read
            // from disk. No uid is set here.
            done = true
            length = file.length()
            time = file.lastModified()
        }

    /**
     * Moves the entity's file into directory and stores the new directory. Returns (error, path):
     * the error is blank on success, and path is the file's path afterwards.
     */
    @JvmStatic
    fun moveTo(entity: FileEntity, directory: String): Pair<String, String> {
        val src = toFile(entity)
        val dir = File(directory)
        // A folder that already exists is fine here; if the folder cannot be made, the move below
        // fails and the error pair is returned.
        dir.mkdirs()
        val dest = File(dir, entity.filename)
        // Already in place: nothing is moved and the record is not written.
        if (src.absolutePath == dest.absolutePath) {
            return Pair("", dest.path)
        }
        // Renaming is tried first. When it fails (File.renameTo cannot cross storage volumes, for
        // example), the file is copied over any existing dest and the source is deleted. Any
        // exception during the copy counts as a failed move.
        val moved = src.renameTo(dest) || try {
            src.copyTo(dest, true)
            src.delete()
            true
        } catch (e: Exception) {
            false
        }
        if (!moved) {
            // On failure the entity is left unchanged, and the path returned is the old one.
            return Pair("move fail ${src.path}", src.path)
        }
        // Only the directory changes and the filename stays the same, so getPath now points at
        // dest.
        entity.directory = directory
        // Entities with no stored row (uid 0 or less) are updated in memory only.
        if (entity.uid > 0) {
            DownloadRepository.dao().update(entity)
        }
        return Pair("", dest.path)
    }

    /** The rows the list adapters bind; FileEntity rows are bound as they are. */
    @JvmStatic
    fun toItemList(files: List<Any>): List<Any> = ArrayList(files)

    /** The OkDownload task of an entity, made once and then reused. */
    @JvmStatic
    fun toDownloadTask(entity: FileEntity): DownloadTask = DownloadRepository.createTask(entity)

    /**
     * Null until prepareTask has tagged the task.
     */
    @JvmStatic
    fun getTaskState(task: DownloadTask): TaskState? = task.getTag(TAG_TASK_STATE) as TaskState?

    /** Makes sure the target folder exists and the task carries its TaskState. */
    @JvmStatic
    fun prepareTask(task: DownloadTask) {
        // Creates the task's target folder before the download writes into it.
        task.parentFile.mkdirs()
        // An existing TaskState is kept, so calling prepareTask again does not replace it.
        if (getTaskState(task) == null) {
            task.addTag(TAG_TASK_STATE, TaskState(task))
        }
    }

    @JvmStatic
    fun startTask(task: DownloadTask, where: String, resetPause: Boolean, startService: Boolean, notify: Boolean) {
        DownloadRepository.startTask(task, where, resetPause, startService, notify)
    }

    @JvmStatic
    fun describeTask(task: DownloadTask): String =
        "id=${task.id} url=${task.url} file=${task.file?.path} status=${StatusUtil.getStatus(task)}"

    @JvmStatic
    fun describe(entity: FileEntity): String =
        "uid=${entity.uid} ${entity.directory}/${entity.filename} done=${entity.done} pause=${entity.pause}"

    /**
     * A WebView that has no page yet gives an empty string instead of null.
     */
    @JvmStatic
    fun webViewUrl(webView: WebView): String = webView.url ?: ""

    /** The page URL without its #fragment. */
    @JvmStatic
    fun pageKey(webView: WebView): String = webViewUrl(webView).substringBefore('#')

    /** Pages that are not http(s) (blank, about:, file:, data:) are not parsed. */
    @JvmStatic
    fun isIgnored(pageKey: String): Boolean = !isValidUrl(pageKey)

    /**
     * The first max characters of text for a log line; mask bit 1 asks for the default length.
     */
    @JvmStatic
    fun preview(text: String, max: Int, mask: Int): String {
        // Example: a 100-character text with max 20 and mask 0 gives 20 characters plus "...", and
        // with mask 1 it gives 64 characters plus "...". Text at or under the limit is returned
        // whole.
        val limit = if (mask and 1 != 0) 64 else max
        return if (text.length > limit) text.substring(0, limit) + "..." else text
    }
}
