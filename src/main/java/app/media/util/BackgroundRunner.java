/*
 * Launches work on GlobalScope coroutines: runWithDelay starts a UiDelayCoroutine given the
 * background function, the delay and the UI function, and runAsync takes the same path with zero
 * delay.
 */
package app.media.util;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BackgroundRunner {
    public static final BackgroundRunner instance = new BackgroundRunner();

    public final void runWithDelay(long delayMillis, Function0<Unit> thread, Function0<Unit> uiRun) {
        if (thread == null) {
            Intrinsics.throwJavaNpe("thread");
            throw null;
        } else if (uiRun == null) {
            Intrinsics.throwJavaNpe("uiRun");
            throw null;
        } else {
            // GlobalScope ties the coroutine to no lifecycle, so it outlives the caller; the empty
            // context adds nothing to the scope's own, and DEFAULT schedules it at once.
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UiDelayCoroutine(thread, delayMillis, uiRun, null));
        }
    }

    public final void runAsync(Function0<Unit> thread, Function0<Unit> uiRun) {
        if (thread == null) {
            Intrinsics.throwJavaNpe("thread");
            throw null;
        } else if (uiRun == null) {
            Intrinsics.throwJavaNpe("uiRun");
            throw null;
        } else {
            // A delay of 0 reuses the delayed path rather than a separate one.
            runWithDelay(0, thread, uiRun);
        }
    }
}
