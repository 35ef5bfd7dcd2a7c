/*
 * Called by LoadAllDatasLoop after it has set the play list's items to the top section and the
 * files, so the middle section lands right after the last file.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Adds the play list's middle ad section to its items. The Boolean is unboxed but ignored, so a
 * null argument throws.
 */
public final class AddMiddleAdAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final LoadAllDatasLoop loop;

    public AddMiddleAdAction(LoadAllDatasLoop loop) {
        super(1);
        this.loop = loop;
    }

    @Override
    public Unit invoke(Boolean hasFiles) {
        hasFiles.booleanValue();
        PlayListFragment playList = this.loop.owner.playList;
        playList.items.add(playList.middleSection);
        return Unit.INSTANCE;
    }
}
