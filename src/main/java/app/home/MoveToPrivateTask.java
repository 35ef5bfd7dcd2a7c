/*
 * A zero-argument callback that logs through EventTracker's tracker. It hands itself to
 * LogMessageSupplier2, so the message is built from this object and the paths pair it carries.
 */
package app.home;

import app.download.EventTracker;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.LogMessageSupplier2;

/**
 * Runs when the media store has scanned a file moved to the private folder: logs the new path.
 */
public final class MoveToPrivateTask extends Lambda<Unit> implements Function0<Unit> {
    public final Pair<String, String> paths;

    public MoveToPrivateTask(Pair<String, String> paths) {
        super(0);
        this.paths = paths;
    }

    @Override
    public Unit invoke() {
        EventTracker.instance.getTracker().log(new LogMessageSupplier2(LogMessageSupplier2.moveToPrivate, this));
        return Unit.INSTANCE;
    }
}
