/*
 * Builds a log line about a task start only when it is invoked. Status and isIdle are read at that
 * moment, so the line shows their values when it is rendered, not when it was created. Of the
 * constructor flags, resetPause, startService and notify are not stored.
 */
package app.download;

import app.download2.TaskState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.liulishuo.okdownload.DownloadTask;
import kotlin.jvm.internal.Ref;

public final class TaskStatusMessage extends Lambda<Object> implements Function0<Object> {
    public final TaskState taskState;
    public final Ref.BooleanRef isIdle;
    public final DownloadTask task;
    public final String callSite;

    @Override
    public Object invoke() {
        StringBuilder sb = new StringBuilder();
        sb.append("startTask status = ");
        sb.append(this.taskState.status);
        sb.append(" isIdle = ");
        sb.append(this.isIdle.element);
        // No space follows "at", so callSite is appended directly after it; a callSite of "resume"
        // gives "atresume".
        sb.append(" at");
        sb.append(this.callSite);
        sb.append(' ');
        sb.append(this.task);
        sb.append("");
        return sb.toString();
    }

    public TaskStatusMessage(TaskState taskState, Ref.BooleanRef isIdle, DownloadTask task, boolean resetPause, String callSite, boolean startService, boolean notify) {
        super(0);
        this.taskState = taskState;
        this.isIdle = isIdle;
        this.task = task;
        this.callSite = callSite;
    }
}
