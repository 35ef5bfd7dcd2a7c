/*
 * Moves a file entry into the hidden directory from settings and asks DownloadRepository to
 * refresh the moved path, passing a MoveToPrivateTask that holds both paths. It then clears the
 * home fragment's video list and reloads the home.
 */
package app.home;

import android.view.View;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.download.task.DownloadRepository;
import app.media.settings.AppSettingsHolder;
import com.helper.core.misc.FileEntityUtils;
import com.lanmetec.downloader.room.FileEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MoveToPrivateAction extends Lambda<Object> implements Function0<Object> {
    public final ItemClickListener listener;
    public final Object item;

    @Override
    public Object invoke() {
        // A null item throws through the Kotlin null check; any other non-FileEntity item fails
        // the cast.
        FileEntity fileEntity = (FileEntity) this.item;
        if (fileEntity == null) {
            Intrinsics.checkNotNullParameter(fileEntity, "$this$moveToPrivate");
            throw null;
        }
        Pair<String, String> paths = FileEntityUtils.moveTo(fileEntity, AppSettingsHolder.getSettings().getHiddenDirectory());
        // Unlike MoveToPublicAction, the refresh runs whatever paths.first holds. The list is
        // cleared and reloaded right away instead of from the refresh callback.
        DownloadRepository.INSTANCE.refreshFile(paths.getSecond(), new MoveToPrivateTask(paths));
        this.listener.fragment.videoItems.clear();
        this.listener.fragment.refreshHome();
        return Unit.INSTANCE;
    }

    public MoveToPrivateAction(ItemClickListener itemClickListener, Object item, View view, int position) {
        super(0);
        this.listener = itemClickListener;
        this.item = item;
    }
}
