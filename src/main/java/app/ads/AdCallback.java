/*
 * Wraps a replaceable function: whoever starts a load sets onFinish beforehand, and the load
 * reports through onReady; the default ignores the result.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hears whether a slot's ad is ready: onReady(true) once it has loaded, onReady(false) when it
 * could not load or was not allowed to.
 */
public final class AdCallback {
    public Function1<? super Boolean, Unit> onFinish = ready -> Unit.INSTANCE;

    public final void onReady(boolean ready) {
        onFinish.invoke(ready);
    }
}
