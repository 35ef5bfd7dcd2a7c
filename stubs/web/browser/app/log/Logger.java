package web.browser.app.log;

/**
 * Stand-in for the built-in browser's logger interface (the outside browser is not part of this
 * project; only the calls the project makes are here).
 */
public interface Logger {
    void log(String tag, String message);

    void log(String tag, String message, Throwable throwable);
}
