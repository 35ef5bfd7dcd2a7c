package web.browser.app.dialog;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.List;

import androidx.appcompat.app.AlertDialog;

import io.reactivex.Scheduler;
import unnamed.ItemDismissHandler;
import web.browser.app.database.downloads.DownloadsDatabase;

/**
 * Stand-in for the built-in browser's dialog builder (the outside browser is not part of this
 * project): the services its long-press items use, and a plain list dialog whose picked item runs
 * through the project's ItemDismissHandler.
 */
public final class DialogBuilder {
    public final ClipboardManager clipboardManager;
    public final DownloadsDatabase repository;
    public final Scheduler databaseScheduler;
    public final Scheduler mainScheduler;

    public DialogBuilder(Context context, DownloadsDatabase repository, Scheduler databaseScheduler, Scheduler mainScheduler) {
        this.clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        this.repository = repository;
        this.databaseScheduler = databaseScheduler;
        this.mainScheduler = mainScheduler;
    }

    public AlertDialog show(Activity activity, String title, List<DialogItem> items) {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = items.get(i).title;
        }
        AlertDialog[] shown = new AlertDialog[1];
        shown[0] = new AlertDialog.Builder(activity).setTitle(title)
                .setItems(labels, (dialog, which) -> new ItemDismissHandler(0, shown[0]).invoke(items.get(which)))
                .show();
        return shown[0];
    }
}
