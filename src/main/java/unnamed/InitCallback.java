/*
 * A stateless download-task listener that writes a debug line with the task's id and URL when a
 * task starts and again when it finishes.
 */
package unnamed;

import com.app.download.task.TaskEvents;
import com.liulishuo.okdownload.DownloadTask;

import app.media.util.AppLog;

/**
 * DEFAULT is the DownloadCenter's callback that UiActionLambda case 8 sets: it logs each task that
 * starts or finishes.
 */
public final class InitCallback implements TaskEvents.Listener {
    public static final InitCallback DEFAULT = new InitCallback();

    @Override
    public void onStarted(DownloadTask task) {
        // The message is passed as a supplier, so building the string is left to AppLog.
        AppLog.debug(() -> "task started " + task.getId() + " " + task.getUrl());
    }

    @Override
    public void onFinished(DownloadTask task) {
        AppLog.debug(() -> "task finished " + task.getId() + " " + task.getUrl());
    }
}
