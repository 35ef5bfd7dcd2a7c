package web.browser.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.Toast;

/**
 * Stand-in for the built-in browser's UI helpers (the outside browser is not part of this project).
 * The snackbar is shown as a short toast.
 */
public final class Utils {
    private Utils() {
    }

    public static void copyToClipboard(ClipboardManager clipboard, String text) {
        clipboard.setPrimaryClip(ClipData.newPlainText("URL", text));
    }

    public static void showSnackbar(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static void showSnackbar(Activity activity, int message) {
        showSnackbar(activity, activity.getString(message));
    }

    /**
     * A dialog with a title, a message and an OK button.
     */
    public static void showDialog(Activity activity, int title, int message) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
