/*
 * A zero-argument function object that writes one INITIALIZE entry with the stored application id
 * to AdController's logger. It does nothing else and can be invoked any number of times.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.LogMessageSupplier2;

/**
 * AdController's pending action while logging is on: logs the ads application id it was started
 * with.
 */
public final class DebugAdAction extends Lambda<Unit> implements Function0<Unit> {
    public final String appId;

    public DebugAdAction(String appId) {
        super(0);
        this.appId = appId;
    }

    @Override
    public Unit invoke() {
        AdController.logger.log(new LogMessageSupplier2(LogMessageSupplier2.INITIALIZE, appId));
        return Unit.INSTANCE;
    }
}
