package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import p2.v.c.t;
import unnamed.SwitchRunnable;

public final class StartThreadAction extends Lambda<Object> implements Function0<Object> {
    public final t threadRef;

    @Override
    public Object invoke() {
        // Each invoke starts a new thread running SwitchRunnable, and nothing waits for it.
        new Thread(new SwitchRunnable(9, this)).start();
        return Unit.INSTANCE;
    }

    public StartThreadAction(t threadRef) {
        super(0);
        this.threadRef = threadRef;
    }
}
