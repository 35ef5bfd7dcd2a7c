package web.browser.app.log;

import android.util.Log;

/**
 * Stand-in for the built-in browser's logger that writes to Android's log (the outside browser is
 * not part of this project).
 */
public final class AndroidLogger implements Logger {
    @Override
    public void log(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void log(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
