/*
 * Moves a file entry to the public directory from settings. It does not clear or reload the home
 * list itself; that is left to UiActionLambda case 15, passed to the refresh as its callback.
 */
package app.home;

import android.view.View;

import app.download.task.DownloadRepository;
import app.media.settings.AppSettingsHolder;
import com.helper.core.misc.FileEntityUtils;
import com.lanmetec.downloader.room.FileEntity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import unnamed.UiActionLambda;

public final class MoveToPublicAction extends Lambda<Object> implements Function0<Object> {
    public final ItemClickListener listener;
    public final Object item;

    /**
     * Moves the entity to the public directory. The moved path is refreshed only when the move
     * reported no error (a blank paths.first).
     */
    @Override
    public Object invoke() {
        FileEntity fileEntity = (FileEntity) this.item;
        if (fileEntity == null) {
            Intrinsics.checkNotNullParameter(fileEntity, "$this$moveToPublic");
            throw null;
        }
        Pair<String, String> paths = FileEntityUtils.moveTo(fileEntity, AppSettingsHolder.getSettings().publicDir);
        // isBlank also counts whitespace as blank. A first value of "" or "  " leads to a refresh,
        // while any visible text skips it.
        if (StringsKt.isBlank(paths.getFirst())) {
            DownloadRepository.INSTANCE.refreshFile(paths.getSecond(), new UiActionLambda(15, this));
        }
        return Unit.INSTANCE;
    }

    /**
     * The view and position are accepted but not stored.
     */
    public MoveToPublicAction(ItemClickListener itemClickListener, Object item, View view, int position) {
        super(0);
        this.listener = itemClickListener;
        this.item = item;
    }
}
