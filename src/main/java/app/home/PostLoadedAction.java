/*
 * LoadAllDataAction queues this on DataSource. When invoked, it posts a runnable holding itself to
 * the home list view, so the follow-up runs on the UI thread.
 */
package app.home;

import unnamed.SwitchRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostLoadedAction extends Lambda<Unit> implements Function0<Unit> {
    public final LoadAllDataAction action;

    public PostLoadedAction(LoadAllDataAction action) {
        super(0);
        this.action = action;
    }

    @Override
    public Unit invoke() {
        action.home.getList().post(new SwitchRunnable(10, this));
        return Unit.INSTANCE;
    }
}
