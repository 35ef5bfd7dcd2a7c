/*
 * Reports a failed bookmark export or import to the user, as a Kotlin one-argument function that
 * takes the failure. The kind set at construction picks the path: 0 treats the callback as an
 * export callback, 1 as an import callback, and any other kind throws NullPointerException when
 * invoked. Each path logs the error under the same tag. It then shows an error dialog when the
 * fragment can still host one, or a short toast otherwise, and returns Unit.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.file.downloader.free.idm.adm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import web.browser.app.Utils;
import web.browser.app.settings.fragment.BookmarkExportCallback;
import web.browser.app.settings.fragment.BookmarkImportCallback;

public final class BookmarkTransferErrorHandler extends Lambda implements Function1 {
    public final int kind;
    /**
     * Held as Object and cast on each call, so it must be a BookmarkExportCallback for kind 0 and
     * a BookmarkImportCallback for kind 1, or the cast fails.
     */
    public final Object callback;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object error) {
        switch (kind) {
            case 0:
                Throwable exportError = (Throwable) error;
                if (exportError != null) {
                    BookmarkExportCallback exportCallback = (BookmarkExportCallback) this.callback;
                    exportCallback.parent.fragment.getLogger().log("BookmarkSettingsFrag", "onError: exporting bookmarks", exportError);
                    Activity activity = exportCallback.parent.fragment.getActivity();
                    // A dialog needs an activity that is still running and a fragment still
                    // attached to it; when any check fails, the toast on the application context
                    // reports the same message without the activity.
                    if (activity != null && !activity.isFinishing() && exportCallback.parent.fragment.isAdded()) {
                        Utils.showDialog(activity, R.string.title_error, R.string.bookmark_export_failure);
                    } else {
                        Toast.makeText(exportCallback.parent.fragment.getAppContext(), R.string.bookmark_export_failure, Toast.LENGTH_SHORT).show();
                    }
                    return Unit.INSTANCE;
                }
                // A null error fails Kotlin's parameter null check, which throws, so the throw
                // below it is not reached.
                Intrinsics.checkNotNullParameter(null, "throwable");
                throw null;
            case 1:
                Throwable importError = (Throwable) error;
                if (importError != null) {
                    // Unlike the export callback, which reaches the fragment through its parent,
                    // the import callback holds the fragment directly.
                    BookmarkImportCallback importCallback = (BookmarkImportCallback) this.callback;
                    importCallback.fragment.getLogger().log("BookmarkSettingsFrag", "onError: importing bookmarks", importError);
                    Activity importActivity = importCallback.fragment.getActivity();
                    if (importActivity != null && !importActivity.isFinishing() && importCallback.fragment.isAdded()) {
                        Utils.showDialog(importActivity, R.string.title_error, R.string.import_bookmark_error);
                    } else {
                        Toast.makeText(importCallback.fragment.getAppContext(), R.string.import_bookmark_error, Toast.LENGTH_SHORT).show();
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(null, "throwable");
                throw null;
            default:
                throw null;
        }
    }

    public BookmarkTransferErrorHandler(int kind, Object callback) {
        super(1);
        this.kind = kind;
        this.callback = callback;
    }
}
