package app.download2;

import com.app.download.task.TaskLog;
import app.media.util.Logger;
import com.helper.core.misc.FileEntityUtils;
import com.lanmetec.downloader.room.FileEntity;

import java.util.HashMap;

import l2.j.a.e;
import l2.j.a.g;
import l2.j.a.i;
import l2.j.a.j.f.c;
import l2.j.a.j.i.o;
import q2.a.w0;
import unnamed.LogMessageSupplier;
import unnamed.MessageLambda;

/**
 * Holds a task's displayed status, progress text, breakpoint info and pause flag.
 */
public final class TaskState {
    public final e task;
    public FileEntity entity;
    public c downloadInfo;
    public boolean isChecking;
    public boolean isRefreshing;
    public boolean isSelected;

    public HashMap<Integer, Long> attributes = new HashMap<>();
    public final int maxRetries = 8;
    public int retryCount;
    /**
     * This placeholder stays until a refresh finds breakpoint info with a positive d().
     */
    public String progressText = "-/-";
    public i status = i.UNKNOWN;
    public String statusText = "";

    /**
     * mTask must not be null; the null branch always throws.
     */
    public TaskState(e mTask) {
        if (mTask == null) {
            k2.s.a.a("mTask");
            throw null;
        }
        this.task = mTask;
    }

    /**
     * Null is rejected with a throw.
     */
    public final void setStatusText(String str) {
        if (str != null) {
            this.statusText = str;
        } else {
            k2.s.a.a("<set-?>");
            throw null;
        }
    }

    // Re-reads the task status and the breakpoint progress; skipped while a refresh is running.
    public final TaskState refreshStatus() {
        Logger logger;
        LogMessageSupplier logMessageSupplier;
        i resolvedStatus;
        String str;
        // A refresh already in progress returns at once with only a log line.
        if (this.isRefreshing) {
            logger = TaskLog.loggers.get();
            logMessageSupplier = LogMessageSupplier.refreshingReturn;
        } else {
            try {
                this.isRefreshing = true;
                TaskLog.loggers.get().debug(LogMessageSupplier.refreshingGetStatus);
                e taskItem = this.task;
                i currentStatus = FileEntityUtils.getStatus(taskItem);
                // COMPLETED takes precedence over the dispatcher checks. Otherwise pending is
                // checked before running, and the stored status is the fallback.
                if (currentStatus == i.COMPLETED) {
                    resolvedStatus = i.COMPLETED;
                } else {
                    o dispatcher = g.a().a;
                    if (dispatcher.f(taskItem)) {
                        resolvedStatus = i.PENDING;
                    } else if (dispatcher.g(taskItem)) {
                        resolvedStatus = i.RUNNING;
                    } else {
                        resolvedStatus = currentStatus;
                    }
                }
                k2.s.a.a((Object) resolvedStatus, "StatusUtil.getStatus(mTask)");
                this.status = resolvedStatus;
                TaskLog.loggers.get().debug(LogMessageSupplier.refreshingGetStatusEnd);
                TaskLog.loggers.get().debug(LogMessageSupplier.refreshingBreakPoint);
                l2.j.a.j.f.g breakpointStore = g.a().c;
                c info = breakpointStore.get(breakpointStore.a(taskItem));
                // Null when the store holds nothing for this task.
                this.downloadInfo = info != null ? info.a() : null;
                TaskLog.loggers.get().debug(LogMessageSupplier.refreshingBreakPointEnd);
                c current = this.downloadInfo;
                // With no breakpoint info, the previous progress text is left unchanged.
                if (current != null) {
                    current.e();
                    // A non-positive d() resets the text to "-/-". Otherwise it is two formatted
                    // values joined by "/".
                    if (current.d() > 0) {
                        str = l2.j.a.j.e.a(current.e(), false) + "/" + l2.j.a.j.e.a(current.d(), false);
                    } else {
                        str = "-/-";
                    }
                    this.progressText = str;
                }
                // Reached only when nothing above threw. After an exception the flag stays set,
                // and later calls take the early-return branch.
                this.isRefreshing = false;
            } catch (Exception e) {
                TaskLog.loggers.get().error(new MessageLambda(82, e));
            }
            logger = TaskLog.loggers.get();
            logMessageSupplier = LogMessageSupplier.refreshingDone;
        }
        logger.debug(logMessageSupplier);
        return this;
    }

    /**
     * The entity's flag is set only if an entity exists. PauseUpdateCoroutine is launched even
     * when entity is null.
     */
    public final void setPaused(boolean z) {
        FileEntity fileEntity = this.entity;
        if (fileEntity != null) {
            fileEntity.setPause(z);
        }
        FileEntityUtils.launch(w0.a, null, null, new PauseUpdateCoroutine(this, null), 3, null);
    }

    /**
     * Without an entity, a task is never reported as paused.
     */
    public final boolean isPaused() {
        FileEntity fileEntity = this.entity;
        if (fileEntity != null) {
            return fileEntity.getPause();
        }
        return false;
    }
}
