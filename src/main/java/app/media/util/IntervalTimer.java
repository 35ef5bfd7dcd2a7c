package app.media.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ActionLambda2;

// General purpose interval timer. Call tick() frequently to check for elapsed.
public final class IntervalTimer {
    public final long intervalMillis;
    /**
     * Starts at 0, so the first tick() fires; call reset() first to wait a full interval.
     */
    public long lastTime;
    public boolean autoReset;
    public Function0<Unit> action;
    /**
     * When false, the first isReady() starts the clock instead of passing, so the first pass also
     * waits a full interval.
     */
    public boolean passFirst = true;
    /** The timer's name, shown in the log. */
    public final String name;

    public IntervalTimer(long intervalMillis, String name) {
        if (name == null) {
            Intrinsics.checkNotNullParameter(name, "log");
            throw null;
        } else {
            this.intervalMillis = intervalMillis;
            this.name = name;
            AppLog.logger.isEnabled();
            this.autoReset = true;
            this.action = ActionLambda2.instance13;
        }
    }

    public final boolean isExpired() {
        // Strictly greater: with a 1000 ms interval, exactly 1000 ms elapsed is not yet expired.
        return System.currentTimeMillis() - this.lastTime > this.intervalMillis;
    }

    public final boolean isReady() {
        if (!passFirst && this.lastTime == 0L) {
            this.reset();
            return false;
        }
        return this.isExpired();
    }

    public final String getName() {
        return this.name;
    }

    public final void tick() {
        if (this.isExpired()) {
            if (this.autoReset) {
                // Reset happens before the action runs, so time spent in the action counts towards
                // the next interval.
                this.reset();
            }

            this.action.invoke();
        }
    }

    public final void reset() {
        this.lastTime = System.currentTimeMillis();
    }

    public final long elapsedMillis() {
        return System.currentTimeMillis() - this.lastTime;
    }
}
