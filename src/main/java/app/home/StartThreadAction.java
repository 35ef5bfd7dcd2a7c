/*
 * Starts a new plain thread that runs SwitchRunnable case 9 with this action, which carries
 * actionRef, and returns without waiting for it.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import unnamed.SwitchRunnable;

public final class StartThreadAction extends Lambda<Unit> implements Function0<Unit> {
    public final Ref.ObjectRef actionRef;

    @Override
    public Unit invoke() {
        new Thread(new SwitchRunnable(9, this)).start();
        return Unit.INSTANCE;
    }

    public StartThreadAction(Ref.ObjectRef actionRef) {
        super(0);
        this.actionRef = actionRef;
    }
}
