/*
 * Kotlin Function0 that, when invoked, starts a new thread running SwitchRunnable selector 1 with
 * this action; actionRef is stored here but not read in invoke.
 */
package app.downloads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import unnamed.SwitchRunnable;

public final class StartThreadAction extends Lambda implements Function0 {

    public final Ref.ObjectRef actionRef;

    @Override
    public Object invoke() {
        new Thread(new SwitchRunnable(1, this)).start();
        return Unit.INSTANCE;
    }

    public StartThreadAction(Ref.ObjectRef actionRef) {
        super(0);
        this.actionRef = actionRef;
    }
}
