package app.home;

import java.util.ArrayList;
import java.util.concurrent.locks.LockSupport;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import q2.a.n1;
import q2.a.t0;
import q2.a.w0;
import q2.a.w1;
import q2.a.y0;
import unnamed.MessageLambda;

/**
 * Items provider that runs LoadFilesCoroutine to completion on the calling thread, then returns
 * the list it filled.
 */
public final class BlockingListLoader extends Lambda<Object> implements Function0<Object> {
    public final DownloadTabsFragment fragment;

    @Override
    public Object invoke() {
        try {
            // The coroutine fills this list, and it is returned only after the coroutine has
            // finished.
            ArrayList arrayList = new ArrayList();
            this.fragment.logger.debug(new MessageLambda(83, this));
            LoadFilesCoroutine loadFiles = new LoadFilesCoroutine(arrayList, null, this);
            Thread currentThread = Thread.currentThread();
            if (q2.a.t.a_3 == null) {
                k2.s.a.a("key");
                throw null;
            }
            t0 eventLoop = w1.b.a();
            w0 scope = w0.a;
            if (eventLoop == null) {
                k2.s.a.a("context");
                throw null;
            }
            p2.s.j context = q2.a.s.a(scope, eventLoop);
            k2.s.a.a(currentThread, "currentThread");
            // Runs the loading coroutine on this thread and blocks until it has finished.
            q2.a.c coroutine = new q2.a.c<>(context, currentThread, eventLoop);
            coroutine.a(q2.a.c0.DEFAULT, coroutine, loadFiles);
            t0 startLoop = coroutine.h;
            if (startLoop != null) {
                t0.b(startLoop, false, 1, null);
            }
            try {
                // Loops until the coroutine state is no longer a y0. Between checks it parks for
                // the time the loop reports, or Long.MAX_VALUE nanoseconds when there is no loop.
                while (true) {
                    // An interrupt is passed to the coroutine first, then thrown here as
                    // InterruptedException.
                    if (Thread.interrupted()) {
                        InterruptedException interrupted = new InterruptedException();
                        coroutine.b((Object) interrupted);
                        throw interrupted;
                    }
                    t0 activeLoop = coroutine.h;
                    long parkNanos = activeLoop != null ? activeLoop.n() : Long.MAX_VALUE;
                    if (!(coroutine.h() instanceof y0)) {
                        break;
                    }
                    LockSupport.parkNanos(coroutine, parkNanos);
                }
            } finally {
                // Runs in finally, so the loop is also released when the wait is interrupted.
                t0 endLoop = coroutine.h;
                if (endLoop != null) {
                    t0.a(endLoop, false, 1, null);
                }
            }
            // If the final state is a q2.a.p, its a_3 is thrown instead of returning the list.
            Object state = n1.b(coroutine.h());
            q2.a.p failure = (q2.a.p) (!(state instanceof q2.a.p) ? null : state);
            if (failure != null) {
                throw failure.a_3;
            }
            return arrayList;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public BlockingListLoader(DownloadTabsFragment downloadTabsFragment) {
        super(0);
        this.fragment = downloadTabsFragment;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Always throws. The RuntimeException return type only allows "throw rethrow(...)" at call
        // sites.
        throw (T) thrown;
    }
}
