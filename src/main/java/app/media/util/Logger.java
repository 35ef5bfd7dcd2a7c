/*
 * Routes every tagged logger through one class-wide pause switch and one shared queue, both
 * guarded by the Logger class lock. submit either queues the lazy message together with its logger
 * and priority, or writes it at once. flush drains the queue one entry at a time, holding the lock
 * only while polling. resume clears the pause and then flushes. Because pause, resume and flush
 * are static, pausing stops writing for every Logger.
 */
package app.media.util;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * A tagged logger that writes to Android's log. The message is built by the supplier only when it is
 * written. While logging is paused (the home page is hidden) the suppliers are kept and written on
 * resume or flush; the oldest are dropped past MAX_PENDING.
 */
public class Logger {
    public static final int MAX_PENDING = 200;
    /**
     * Each entry is {logger, priority, supplier}, and flush casts the parts back in that order.
     */
    private static final ArrayDeque<Object[]> pending = new ArrayDeque<>();
    private static boolean paused;

    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static synchronized void pause() {
        paused = true;
    }

    public static void resume() {
        synchronized (Logger.class) {
            paused = false;
        }
        // The flush runs outside the lock, so queued suppliers can run, and even log again,
        // without holding Logger.class.
        flush();
    }

    /**
     * Writes the suppliers kept while paused, in order.
     */
    public static void flush() {
        // flush does not check paused. If pause is called during a drain, the entries already
        // queued are still written, while new messages queue behind them.
        while (true) {
            Object[] entry;
            synchronized (Logger.class) {
                entry = pending.pollFirst();
            }
            if (entry == null) {
                return;
            }
            ((Logger) entry[0]).write((Integer) entry[1], (Function0<?>) entry[2]);
        }
    }

    /**
     * Logs an analytics event under this logger and hands it to the analytics tracker. Bit 1 of mask
     * marks params as left out (an empty map).
     */
    public static void logEvent(Logger logger, String name, Map<String, String> params, int mask) {
        // Bit 2 of mask or a null params both give a fresh empty map, so the tracker never
        // receives null.
        Map<String, String> eventParams = (mask & 2) != 0 || params == null ? new HashMap<String, String>() : params;
        logger.logWithTag("event", name + " " + eventParams);
        // The tracker call happens at once, even while logging is paused; only the log line is
        // queued.
        AnalyticsTracker.instance.logEvent(name, eventParams, false);
    }

    public final boolean isEnabled() {
        synchronized (Logger.class) {
            return !paused;
        }
    }

    public final void log(Function0<?> message) {
        submit(Log.DEBUG, message);
    }

    public final void debug(Function0<?> message) {
        submit(Log.DEBUG, message);
    }

    public final void warn(Function0<?> message) {
        submit(Log.WARN, message);
    }

    public final void error(Function0<?> message) {
        submit(Log.ERROR, message);
    }

    public final void logWithTag(String subTag, String message) {
        submit(Log.DEBUG, () -> subTag + ": " + message);
    }

    private void submit(int priority, Function0<?> message) {
        synchronized (Logger.class) {
            if (paused) {
                // When the queue is full, the oldest entry is dropped before the new one is added,
                // so the queue never goes past MAX_PENDING. The 201st message while paused removes
                // the first.
                if (pending.size() >= MAX_PENDING) {
                    pending.pollFirst();
                }
                pending.addLast(new Object[]{this, priority, message});
                return;
            }
        }
        // The write happens outside the lock, so a slow supplier does not hold up other threads'
        // logging.
        write(priority, message);
    }

    private void write(int priority, Function0<?> message) {
        // The supplier runs here, not in submit. A null result prints as "null".
        Log.println(priority, tag, String.valueOf(message.invoke()));
    }
}
