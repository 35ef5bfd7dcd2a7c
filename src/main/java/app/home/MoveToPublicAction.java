package app.home;

import android.view.View;

import app.download.task.DownloadRepository;
import app.media.settings.AppSettingsHolder;
import com.helper.core.misc.FileEntityUtils;
import com.lanmetec.downloader.room.FileEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.UiActionLambda;

public final class MoveToPublicAction extends Lambda<Object> implements Function0<Object> {
    public final ItemClickListener fragment;
    public final Object item;

    /**
     * Moves the entity to the public directory. The moved path is refreshed only when p2.a0.o.b
     * accepts paths.a_3.
     */
    @Override
    public Object invoke() {
        FileEntity fileEntity = (FileEntity) this.item;
        // A null item always throws.
        if (fileEntity == null) {
            k2.s.a.a("$this$moveToPublic");
            throw null;
        }
        p2.g paths = FileEntityUtils.moveTo(fileEntity, AppSettingsHolder.getSettings().publicDir);
        if (p2.a0.o.b((CharSequence) paths.a_3)) {
            DownloadRepository.INSTANCE.refreshFile((String) paths.b, new UiActionLambda(15, this));
        }
        return Unit.INSTANCE;
    }

    /**
     * View and position are not stored.
     */
    public MoveToPublicAction(ItemClickListener itemClickListener, Object item, View view, int position) {
        super(0);
        this.fragment = itemClickListener;
        this.item = item;
    }
}
