/*
 * Runs when the delete dialog is confirmed. The dialog supplies the item, its row position and,
 * through its listener, the HomeFragment whose list shrinks. The text argument is never read.
 */
package app.home;

import com.lanmetec.downloader.room.FileEntity;
import com.liulishuo.okdownload.DownloadTask;

import app.download.task.DownloadRepository;
import app.download.task.TaskUtils;
import app.music.adapter.LocalFileItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The OK of the delete dialog: a download (running or done) goes with its record and file, a local
 * file is deleted; then its row leaves the list.
 */
public final class DeleteConfirmedAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final DeleteConfirmDialog dialog;

    public DeleteConfirmedAction(DeleteConfirmDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(String text) {
        HomeFragment home = dialog.listener.fragment;
        Object item = dialog.item;
        // A DownloadTask is reduced to its TaskState's FileEntity; if that is null, the item is no
        // LocalFileItem either, so nothing is deleted or removed.
        FileEntity entity = item instanceof DownloadTask ? TaskUtils.info((DownloadTask) item).fileEntity
                : item instanceof FileEntity ? (FileEntity) item : null;
        if (entity != null) {
            // The row is removed inside the callback handed to DownloadRepository.delete, not
            // directly here.
            DownloadRepository.delete(entity, () -> {
                home.removeItem(item, dialog.position);
                return Unit.INSTANCE;
            });
        } else if (item instanceof LocalFileItem) {
            ((LocalFileItem) item).file.delete();
            home.removeItem(item, dialog.position);
        }
        return Unit.INSTANCE;
    }
}
