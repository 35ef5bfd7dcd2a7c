/*
 * Exposes a single Logger named download_task in three ways: the static field, the Companion's
 * getLogger, and a ThreadLocal whose initial value on every thread is that same instance.
 */
package app.download.task;

import app.media.util.Logger;

/**
 * The logger of the download tasks.
 */
public final class TaskLogger {
    public static final Logger logger = new Logger("download_task");
    public static final Companion companion = new Companion();
    /** The same logger, for callers that fetch it with get(). */
    public static final ThreadLocal<Logger> loggers = new ThreadLocal<Logger>() {
        @Override
        protected Logger initialValue() {
            return logger;
        }
    };

    public static final class Companion {
        public Logger getLogger() {
            return logger;
        }
    }
}
