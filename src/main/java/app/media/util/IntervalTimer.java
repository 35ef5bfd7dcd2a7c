package app.media.util;

import unnamed.ActionLambda2;

// General purpose interval timer. Call tick() frequently to check for elapsed.
public final class IntervalTimer {
    public final long intervalMillis;
    /**
     * Starts at 0, so the first tick() fires; call reset() first to wait a full interval.
     */
    public long lastTime;
    public boolean autoReset;
    public p2.v.b.a<p2.p> action;

    public IntervalTimer(long intervalMillis, String log) {
        if (log == null) {
            k2.s.a.a("log");
            throw null;
        } else {
            this.intervalMillis = intervalMillis;
            AppLog.logger.isEnabled();
            this.autoReset = true;
            this.action = ActionLambda2.instance13;
        }
    }

    public final boolean isExpired() {
        // Strictly greater: with a 1000 ms interval, exactly 1000 ms elapsed is not yet expired.
        return System.currentTimeMillis() - this.lastTime > this.intervalMillis;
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
