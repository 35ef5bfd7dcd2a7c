/*
 * Keeps the in-memory download lists and drives OkDownload. A stored download gets its task from
 * createTask, which builds or reuses the task for the entity's target path and tags it with a
 * TaskState holding the entity. startTask then enqueues it with the single shared listener; it
 * relies on that tag, so createTask must come first. The listener writes status into TaskState,
 * and on any end it drops the id from runningIds, whose size the service notification shows, and
 * refreshes the service. A completed task goes on to complete. The list changes made by init,
 * pause and deleteRecord run on the main thread.
 */
package app.download.task

import android.media.MediaScannerConnection
import android.os.Handler
import android.os.Looper
import app.download.DataSource
import app.download.dialog.DownloadTaskDialog
import app.download2.TaskState
import app.media.settings.AppSettingsHolder
import app.media.util.Logger
import com.helper.core.misc.FileEntityUtils
import com.lanmetec.downloader.room.FileDao
import com.lanmetec.downloader.room.FileEntity
import com.lanmetec.downloader.room.FileEntityStore
import com.lanmetec.downloader.service.DownloadService
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import unnamed.LogMessageSupplier2
import unnamed.LogMessageSupplier3
import java.io.File

/**
 * The download records and their OkDownload tasks: adding, starting, pausing, resuming, completing
 * and deleting a download, and the lists the home screen shows.
 */
object DownloadRepository {

    /**
     * Shared with other classes, such as DeleteResultCallback, which log through it.
     */
    @JvmField
    val logger = Logger("DownloadRepository")

    /** The FileEntity store: logger and appDatabase.fileDao(). */
    @JvmField
    val database = FileEntityStore

    /** Downloads the user paused, and downloads left to run, as loaded at start. */
    @JvmField
    val pendingDownloads = ArrayList<FileEntity>()
    @JvmField
    val activeDownloads = ArrayList<FileEntity>()

    /** Completed downloads, newest first. */
    @JvmField
    val tasks = ArrayList<FileEntity>()

    /** One OkDownload task per target file, reused while the download is listed. */
    private val taskMap = HashMap<String, DownloadTask>()

    /** Ids of the tasks enqueued and not yet ended; the service runs while it is not empty. */
    private val runningIds = HashSet<Int>()

    /**
     * Posts list changes and callbacks to the main looper from whatever thread a caller or the
     * media scanner runs on.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun dao(): FileDao = database.fileDao()

    /** Loads the lists from the store and starts again the downloads that were not paused. */
    @JvmStatic
    fun init() {
        // Both store queries run on the IO dispatcher; the lists are changed and the tasks started
        // only after the switch to Main.
        GlobalScope.launch(Dispatchers.IO) {
            val downloading = dao().getDownloading()
            val downloaded = dao().getDownloaded()
            // Splits the still-downloading rows by their pause flag. Example: A paused and B not
            // gives paused [A] and active [B].
            val paused = ArrayList(downloading.filter { it.pause })
            val active = ArrayList(downloading.filter { !it.pause })
            GlobalScope.launch(Dispatchers.Main) {
                // This runs before tasks is refilled and before any active download is restarted.
                InitDownloaderCoroutine(paused, active).invoke()
                tasks.clear()
                tasks.addAll(downloaded)
                logger.log(LogMessageSupplier2(LogMessageSupplier2.checkDownloadingTask, Ref.IntRef().apply { element = active.size }))
                // Restarts keep the stored pause flag, start the service and skip the row
                // notification.
                active.forEach { startTask(createTask(it), "init", false, true, false) }
            }
        }
    }

    /**
     * Stores a new download. The callback gets (added, message): message is empty when the row was
     * stored, else the reason it was refused.
     */
    @JvmStatic
    fun addTask(entity: FileEntity, callback: (Boolean, String) -> Unit) {
        // The store write runs on IO, and the callback is not posted to the main thread here.
        GlobalScope.launch(Dispatchers.IO) {
            FileAddCoroutine(entity) { added, msg ->
                if (msg.isEmpty()) {
                    // Only a stored row joins activeDownloads; a refused one leaves the lists as
                    // they were.
                    activeDownloads.add(added)
                }
                callback(msg.isEmpty(), msg)
            }.invoke(this)
        }
    }

    @JvmStatic
    fun getDownloading(): List<FileEntity> = dao().getDownloading()

    @JvmStatic
    fun getDownloaded(): List<FileEntity> = dao().getDownloaded()

    /** Same url or same target file among the rows still downloading. */
    @JvmStatic
    fun isDownloading(entity: FileEntity): Boolean = dao().getDownloading().any { same(it, entity) }

    /**
     * A completed record counts only while its file still exists, so one whose file was removed
     * reads as not downloaded.
     */
    @JvmStatic
    fun isDownloaded(entity: FileEntity): Boolean =
        dao().getDownloaded().any { same(it, entity) && File(FileEntityUtils.getPath(it)).exists() }

    /**
     * Example: the same url in different folders matches; different urls match only when both
     * directory and filename agree.
     */
    private fun same(a: FileEntity, b: FileEntity): Boolean =
        a.url == b.url || (a.directory == b.directory && a.filename == b.filename)

    /**
     * Both lookups return the first match by filename, or -1 when there is none.
     */
    @JvmStatic
    fun indexOf(filename: String): Int = tasks.indexOfFirst { it.filename == filename }

    @JvmStatic
    fun indexOfDownloading(filename: String): Int = activeDownloads.indexOfFirst { it.filename == filename }

    /** The task of an entity, reused while it is listed, built with the dialog's connection count. */
    @JvmStatic
    fun createTask(entity: FileEntity): DownloadTask {
        logger.log(LogMessageSupplier2(LogMessageSupplier2.createTask_fileInfo, entity))
        // Keyed by target path, so entities pointing at the same file share one task.
        val key = FileEntityUtils.getPath(entity)
        val existing = Ref.ObjectRef<DownloadTask?>()
        existing.element = synchronized(taskMap) { taskMap[key] }
        logger.log(LogMessageSupplier2(LogMessageSupplier2.taskToKeep, existing))
        existing.element?.let {
            // A reused task's TaskState is repointed at the entity passed now, so listener updates
            // reach this instance.
            FileEntityUtils.getTaskState(it)?.fileEntity = entity
            return it
        }
        // Progress callbacks come at most every 500 ms. setPassIfAlreadyCompleted(false) stops
        // OkDownload from ending the task at once as completed when the file on disk is already
        // complete.
        val builder = DownloadTask.Builder(entity.url, File(entity.directory))
            .setFilename(entity.filename)
            .setMinIntervalMillisCallbackProcess(500)
            .setPassIfAlreadyCompleted(false)
        val count = DownloadTaskDialog.instance.getConnectionCount()
        // A count of 0 or less leaves OkDownload's own connection count.
        if (count > 0) {
            builder.setConnectionCount(count)
        }
        builder.addHeader("User-Agent", DataSource.getUserAgent())
        val task = builder.build()
        // stateOf and startTask read this TaskState tag back; a task built without it would make
        // startTask's !! throw.
        val state = TaskState(task)
        state.fileEntity = entity
        task.addTag(FileEntityUtils.TAG_TASK_STATE, state)
        synchronized(taskMap) { taskMap[key] = task }
        logger.log(LogMessageSupplier2(LogMessageSupplier2.initTask, task))
        return task
    }

    /** Enqueues the task unless it already waits or runs, and keeps the service running. */
    @JvmStatic
    fun startTask(task: DownloadTask, where: String, resetPause: Boolean, startService: Boolean, notify: Boolean) {
        FileEntityUtils.prepareTask(task)
        val state = FileEntityUtils.getTaskState(task)!!
        val dispatcher = OkDownload.with().downloadDispatcher()
        val isIdle = Ref.BooleanRef()
        // Idle means neither queued nor running, so repeated startTask calls enqueue a task at
        // most once until it ends.
        isIdle.element = !dispatcher.isPending(task) && !dispatcher.isRunning(task)
        logger.log(app.download.TaskStatusMessage(state, isIdle, task, resetPause, where, startService, notify))
        // This clears the flag on the in-memory entity only; nothing is written to the store here.
        if (resetPause) {
            state.fileEntity?.pause = false
        }
        if (isIdle.element) {
            // The id is counted before enqueueing, so the service started below already sees a
            // running download.
            synchronized(runningIds) { runningIds.add(task.id) }
            task.enqueue(listener)
        }
        // The service is started even when the task was already running.
        if (startService) {
            DownloadService.Companion.startDownloadService(where)
        }
        if (notify) {
            TaskUtils.notifyTask(task)
        }
    }

    /**
     * Stores the entity's pause flag, then stops its task when paused, or starts it again when
     * not.
     */
    @JvmStatic
    fun pause(entity: FileEntity) {
        // The write happens on the caller's thread before the post; the list moves and the cancel
        // follow later on the main thread.
        dao().update(entity)
        mainHandler.post {
            if (entity.pause) {
                activeDownloads.remove(entity)
                // contains uses equals, so pausing twice does not list the entity twice.
                if (!pendingDownloads.contains(entity)) pendingDownloads.add(entity)
                // Cancelling makes the listener end the task as CANCELED, which shows paused and
                // drops its id. When no task is cached, nothing is cancelled.
                synchronized(taskMap) { taskMap[FileEntityUtils.getPath(entity)] }?.cancel()
            } else {
                pendingDownloads.remove(entity)
                if (!activeDownloads.contains(entity)) activeDownloads.add(entity)
                logger.log(LogMessageSupplier2(LogMessageSupplier2.RESUME_TASK, createTask(entity)))
                // The createTask call in the log line above built and cached the task, so this
                // call returns the same task.
                startTask(createTask(entity), "resume", false, true, true)
            }
        }
    }

    /** Deletes the record, then the file, then the task (see DeleteFileCoroutine). */
    @JvmStatic
    fun delete(entity: FileEntity, onFinished: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            DeleteFileCoroutine(entity, onFinished).invoke(this)
        }
    }

    /**
     * Forgets the entity's task and its breakpoint, drops it from the lists, has the media store
     * forget the file, then runs the callback on the main thread.
     */
    @JvmStatic
    fun deleteRecord(entity: FileEntity, callback: () -> Unit) {
        val path = FileEntityUtils.getPath(entity)
        // The task is removed from the cache, so a later createTask for the same path builds a
        // fresh one.
        val task = synchronized(taskMap) { taskMap.remove(path) }
        if (task != null) {
            task.cancel()
            synchronized(runningIds) { runningIds.remove(task.id) }
            // Dropping the breakpoint means a new download with this id starts from zero instead
            // of resuming.
            OkDownload.with().breakpointStore().remove(task.id)
        }
        // This is posted before the scan is requested, so on the main thread the lists are updated
        // before callback runs.
        mainHandler.post {
            activeDownloads.remove(entity)
            pendingDownloads.remove(entity)
            tasks.remove(entity)
            DownloadService.Companion.refresh()
        }
        refreshFile(path, callback)
    }

    /** After a download completes: has the media store scan the file, then runs next. */
    @JvmStatic
    fun dispatch(entity: FileEntity, next: () -> Any?) {
        // next runs on the main thread once the scan of the finished file reports back.
        refreshFile(FileEntityUtils.getPath(entity)) { next() }
    }

    /** Asks the media store to scan path, then runs callback on the main thread. */
    @JvmStatic
    fun refreshFile(path: String, callback: () -> Any?) {
        MediaScannerConnection.scanFile(AppSettingsHolder.getContext(), arrayOf(path), null) { scanned, _ ->
            logger.log(LogMessageSupplier2(LogMessageSupplier2.onScanCompleted_dirPath, scanned))
            // Whatever thread the scanner answers on, callback is moved to the main thread.
            mainHandler.post { callback() }
        }
    }

    /** The foreground notification's text, or null when no download runs. */
    @JvmStatic
    fun getForegroundState(): String? {
        // Example: two ids give 2 downloading. An empty set gives null, which makes
        // BaseService.updateForeground leave the foreground and stop.
        val count = synchronized(runningIds) { runningIds.size }
        return if (count == 0) null else "$count downloading"
    }

    private fun stateOf(task: DownloadTask): TaskState? = FileEntityUtils.getTaskState(task)

    private fun ended(task: DownloadTask) {
        // The id is removed before the refresh, so the service reads the new count.
        synchronized(runningIds) { runningIds.remove(task.id) }
        DownloadService.Companion.refresh()
    }

    /** Rename, record update and publishing of a completed download. */
    private fun complete(task: DownloadTask) {
        // A task without a TaskState or an entity is left as it is.
        val entity = stateOf(task)?.fileEntity ?: return
        logger.log(LogMessageSupplier2(LogMessageSupplier2.downloadListener_onCompelete, task))
        val key = FileEntityUtils.getPath(entity)
        // Handed to FileCompletionUpdater: it drops the cached task and the active row, then
        // refreshes through TaskUtils.
        val onComplete = {
            synchronized(taskMap) { taskMap.remove(key) }
            activeDownloads.remove(entity)
            TaskUtils.refresh()
        }
        // completion starts as the entity's title and the second Ref starts empty;
        // FileCompletionUpdater receives both boxes.
        val completion = Ref.ObjectRef<String>()
        completion.element = entity.title
        GlobalScope.launch(Dispatchers.IO) {
            FileCompletionUpdater(entity, Ref.ObjectRef<String>().apply { element = "" }, onComplete, completion).run()
        }
    }

    /** One listener for every task: keeps TaskState and the row current, and ends the task. */
    @JvmField
    val listener = object : DownloadListener4WithSpeed() {
        override fun taskStart(task: DownloadTask) {
            logger.log(LogMessageSupplier2(LogMessageSupplier2.onTaskStart, task))
            stateOf(task)?.setStatusText("start")
            TaskUtils.notifyTask(task)
        }

        override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: MutableMap<String, MutableList<String>>) {
            logger.log(LogMessageSupplier2(LogMessageSupplier2.onConnectStart, task))
            stateOf(task)?.setStatusText("connect")
            TaskUtils.notifyTask(task)
        }

        override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaderFields: MutableMap<String, MutableList<String>>) {
            logger.log(LogMessageSupplier2(LogMessageSupplier2.onConnectEnd, task))
        }

        override fun infoReady(task: DownloadTask, info: BreakpointInfo, fromBreakpoint: Boolean, model: Listener4SpeedAssistExtend.Listener4SpeedModel) {
            logger.log(LogMessageSupplier2(LogMessageSupplier2.onInfoReady, task))
            stateOf(task)?.let {
                // A copy is kept, so later changes OkDownload makes to its own info do not alter
                // the saved one.
                it.downloadInfo = info.copy()
                it.isChecking = true
            }
            TaskUtils.notifyTask(task)
        }

        override fun progressBlock(task: DownloadTask, blockIndex: Int, currentBlockOffset: Long, blockSpeed: SpeedCalculator) {
            // Keeps each block's offset within that block, keyed by block index.
            stateOf(task)?.attributes?.put(blockIndex, currentBlockOffset)
        }

        override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator) {
            // Each progress callback, at most every 500 ms as set in createTask, puts the speed
            // text in the status and notifies the row.
            stateOf(task)?.setStatusText(taskSpeed.speed())
            TaskUtils.notifyTask(task)
        }

        override fun blockEnd(task: DownloadTask, blockIndex: Int, info: BlockInfo, blockSpeed: SpeedCalculator) {}

        override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, taskSpeed: SpeedCalculator) {
            logger.log(LogMessageSupplier2(LogMessageSupplier2.onTaskEnd, task))
            val state = stateOf(task)
            when (cause) {
                EndCause.COMPLETED -> {
                    state?.setStatusText("done")
                    complete(task)
                }
                // Cancel is how pause stops a task, so it reads as paused.
                EndCause.CANCELED -> state?.setStatusText("paused")
                else -> {
                    // Example: ERROR with the message timeout gives error timeout; with no
                    // exception, trim leaves just error.
                    state?.setStatusText("${cause.name.lowercase()} ${realCause?.message ?: ""}".trim())
                    logger.error(LogMessageSupplier3(40, Ref.IntRef().apply { element = TaskUtils.positionOf(task) }, task))
                }
            }
            // Reached for every cause, so completed, cancelled and failed tasks all leave
            // runningIds.
            ended(task)
            TaskUtils.notifyTask(task)
        }
    }
}
