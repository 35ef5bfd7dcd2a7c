/*
 * Forwards to one shared Logger tagged "app". log and debug both write at debug priority. flush
 * drains the queue shared by every Logger, not only this one's entries.
 */
package app.media.util;

import kotlin.jvm.functions.Function0;

/**
 * The app-wide logger and its shortcuts.
 */
public final class AppLog {
    public static final AppLog INSTANCE = new AppLog();
    public static final Logger logger = new Logger("app");

    public static Logger get() {
        return logger;
    }

    public static void log(Function0<?> message) {
        logger.log(message);
    }

    public static void debug(Function0<?> message) {
        logger.debug(message);
    }

    public static void error(Function0<?> message) {
        logger.error(message);
    }

    public static void flush() {
        Logger.flush();
    }
}
