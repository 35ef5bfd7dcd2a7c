/*
 * Wraps an OkDownload DownloadTask with the state a list row needs: a cached status, a progress
 * string, the last breakpoint info and an optional database entity. refreshStatus pulls the live
 * status from StatusUtil and the dispatcher, copies the breakpoint info from the store and formats
 * progressText from it. Pause state lives on the FileEntity; setPaused writes it there and
 * launches SetPauseCoroutine with this state. The isRefreshing flag makes a call that arrives
 * during a refresh return at once.
 */
package app.download2;

import app.download.task.TaskLogger;
import app.media.util.Logger;
import kotlinx.coroutines.BuildersKt;
import com.lanmetec.downloader.room.FileEntity;

import java.util.HashMap;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.StatusUtil.Status;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointStore;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import unnamed.LogMessageSupplier;
import unnamed.LogMessageSupplier2;

public final class TaskState {
    public final DownloadTask task;
    /**
     * May be null. isPaused then reports false, and setPaused skips the entity update.
     */
    public FileEntity fileEntity;
    /**
     * A copy of the store's breakpoint info from the last refresh, or null when the store held
     * none for this task.
     */
    public BreakpointInfo downloadInfo;
    public boolean isChecking;
    public boolean isRefreshing;
    public boolean isSelected;

    public HashMap<Integer, Long> attributes = new HashMap<>();
    public final int maxRetries = 8;
    public int retryCount;
    /**
     * This placeholder stays until a refresh finds breakpoint info with a positive getTotalLength().
     */
    public String progressText = "-/-";
    /**
     * Starts as UNKNOWN; refreshStatus overwrites it with the resolved status.
     */
    public Status status = Status.UNKNOWN;
    public String statusText = "";

    public TaskState(DownloadTask mTask) {
        // A null task fails the Kotlin null check, which throws, so the throw null after it is
        // never reached.
        if (mTask == null) {
            Intrinsics.checkNotNullParameter(mTask, "mTask");
            throw null;
        }
        this.task = mTask;
    }

    /** The OkDownload id of the task. */
    public final int getId() {
        return task.getId();
    }

    public final void setStatusText(String statusText) {
        // Same pattern as the constructor: a null argument throws inside the check.
        if (statusText != null) {
            this.statusText = statusText;
        } else {
            Intrinsics.checkNotNullParameter(statusText, "<set-?>");
            throw null;
        }
    }

    // Re-reads the task status and the breakpoint progress; skipped while a refresh is running.
    public final TaskState refreshStatus() {
        Logger logger;
        LogMessageSupplier logMessageSupplier;
        Status resolvedStatus;
        String progress;
        // A call during a refresh only logs refreshingReturn and returns this unchanged.
        if (this.isRefreshing) {
            logger = TaskLogger.loggers.get();
            logMessageSupplier = LogMessageSupplier.refreshingReturn;
        } else {
            try {
                this.isRefreshing = true;
                TaskLogger.loggers.get().debug(LogMessageSupplier.refreshingGetStatus);
                DownloadTask taskItem = this.task;
                Status currentStatus = StatusUtil.getStatus(taskItem);
                // COMPLETED from StatusUtil wins outright. Otherwise the dispatcher decides,
                // checking pending before running, and only then falls back to StatusUtil. A task
                // that StatusUtil reports as IDLE but the dispatcher has queued becomes PENDING.
                if (currentStatus == Status.COMPLETED) {
                    resolvedStatus = Status.COMPLETED;
                } else {
                    DownloadDispatcher dispatcher = OkDownload.with().downloadDispatcher();
                    if (dispatcher.isPending(taskItem)) {
                        resolvedStatus = Status.PENDING;
                    } else if (dispatcher.isRunning(taskItem)) {
                        resolvedStatus = Status.RUNNING;
                    } else {
                        resolvedStatus = currentStatus;
                    }
                }
                Intrinsics.checkNotNullExpressionValue(resolvedStatus, "StatusUtil.getStatus(mTask)");
                this.status = resolvedStatus;
                TaskLogger.loggers.get().debug(LogMessageSupplier.refreshingGetStatusEnd);
                TaskLogger.loggers.get().debug(LogMessageSupplier.refreshingBreakPoint);
                BreakpointStore breakpointStore = OkDownload.with().breakpointStore();
                // findOrCreateId maps the task to its store id; get then returns null when nothing
                // was saved under that id.
                BreakpointInfo info = breakpointStore.get(breakpointStore.findOrCreateId(taskItem));
                // Keeping a copy means later writes by the downloader to the stored info do not
                // change this snapshot between refreshes.
                this.downloadInfo = info != null ? info.copy() : null;
                TaskLogger.loggers.get().debug(LogMessageSupplier.refreshingBreakPointEnd);
                BreakpointInfo current = this.downloadInfo;
                // With no breakpoint info, progressText keeps whatever value it had before.
                if (current != null) {
                    current.getTotalOffset();
                    // A non-positive getTotalLength() resets the text to "-/-". Otherwise it is two formatted
                    // values joined by "/".
                    if (current.getTotalLength() > 0) {
                        // The false argument asks Util.humanReadableBytes for 1024-based units
                        // rather than SI ones.
                        progress = Util.humanReadableBytes(current.getTotalOffset(), false) + "/" + Util.humanReadableBytes(current.getTotalLength(), false);
                    } else {
                        progress = "-/-";
                    }
                    this.progressText = progress;
                }
                // Cleared here, and in the catch below after an exception, so one failed refresh
                // does not stop the later ones.
                this.isRefreshing = false;
            } catch (Exception e) {
                // Fields are written in steps, so a failure can leave status or downloadInfo
                // already updated while progressText is not.
                this.isRefreshing = false;
                TaskLogger.loggers.get().error(new LogMessageSupplier2(LogMessageSupplier2.mRefreshComment_fail, e));
            }
            logger = TaskLogger.loggers.get();
            logMessageSupplier = LogMessageSupplier.refreshingDone;
        }
        // Both branches end at this one log call; only the message differs.
        logger.debug(logMessageSupplier);
        return this;
    }

    /**
     * The entity's flag is set only if an entity exists. SetPauseCoroutine is launched even
     * when entity is null.
     */
    public final void setPaused(boolean paused) {
        FileEntity fileEntity = this.fileEntity;
        if (fileEntity != null) {
            fileEntity.setPause(paused);
        }
        // The coroutine receives this whole state, and the entity flag has already been set above.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetPauseCoroutine(this));
    }

    /**
     * Without an entity, the task counts as not paused.
     */
    public final boolean isPaused() {
        FileEntity fileEntity = this.fileEntity;
        if (fileEntity != null) {
            return fileEntity.getPause();
        }
        return false;
    }
}
