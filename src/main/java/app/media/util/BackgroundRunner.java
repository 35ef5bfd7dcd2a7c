package app.media.util;

import q2.a.w0;

public final class BackgroundRunner {
    public static final BackgroundRunner instance = new BackgroundRunner();

    public final void runWithDelay(long delayMillis, p2.v.b.a<p2.p> thread, p2.v.b.a<p2.p> uiRun) {
        if (thread == null) {
            k2.s.a.a("thread");
            throw null;
        } else if (uiRun == null) {
            k2.s.a.a("uiRun");
            throw null;
        } else {
            // Returns at once; thread, the delay and uiRun are all handed to UiDelayCoroutine.
            l2.h.c.m.b.a(w0.a, null, null, new UiDelayCoroutine(thread, delayMillis, uiRun, null), 3, null);
        }
    }

    public final void runAsync(p2.v.b.a<p2.p> thread, p2.v.b.a<p2.p> uiRun) {
        if (thread == null) {
            k2.s.a.a("thread");
            throw null;
        } else if (uiRun == null) {
            k2.s.a.a("uiRun");
            throw null;
        } else {
            // Zero delay, otherwise identical to runWithDelay.
            runWithDelay(0, thread, uiRun);
        }
    }
}
