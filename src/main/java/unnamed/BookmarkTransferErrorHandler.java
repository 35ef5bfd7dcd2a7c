package unnamed;

import android.app.Activity;
import android.widget.Toast;

/**
 * The error callback for bookmark export (kind 0) or import (kind 1). The type of callback must
 * match the kind.
 */
public final class BookmarkTransferErrorHandler extends p2.v.c.j implements p2.v.b.b {
    public final int kind;
    public final Object callback;

    @Override // p2.v.b.b
    public final Object a(Object obj) {
        switch (kind) {
            case 0:
                Throwable exportError = (Throwable) obj;
                // A null argument never reaches the error handling below; it ends in a throw.
                if (exportError != null) {
                    i2.a.a.m0.b.e exportCallback = (i2.a.a.m0.b.e) this.callback;
                    ((i2.a.a.g0.b) exportCallback.a_3.this$0.g()).a("BookmarkSettingsFrag", "onError: exporting bookmarks", exportError);
                    Activity activity = exportCallback.a_3.this$0.getActivity();
                    // A dialog needs a live activity and an attached fragment. Otherwise the error
                    // falls back to a toast built from a context.
                    if (activity != null && !activity.isFinishing() && exportCallback.a_3.this$0.isAdded()) {
                        i2.a.a.b.a(activity, i2.a.a.o.title_error, i2.a.a.o.bookmark_export_failure);
                    } else {
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(exportCallback.a_3.this$0.d(), i2.a.a.o.bookmark_export_failure, 0).show();
                    }
                    return p2.p.a;
                }
                k2.s.a.a("throwable");
                throw null;
            case 1:
                Throwable importError = (Throwable) obj;
                if (importError != null) {
                    i2.a.a.m0.b.h importCallback = (i2.a.a.m0.b.h) this.callback;
                    ((i2.a.a.g0.b) importCallback.a_3.g()).a("BookmarkSettingsFrag", "onError: importing bookmarks", importError);
                    Activity importActivity = importCallback.a_3.getActivity();
                    // The same activity check as the export path applies here, with the import
                    // message.
                    if (importActivity != null && !importActivity.isFinishing() && importCallback.a_3.isAdded()) {
                        i2.a.a.b.a(importActivity, i2.a.a.o.title_error, i2.a.a.o.import_bookmark_error);
                    } else {
                        Toast.makeText(importCallback.a_3.d(), i2.a.a.o.import_bookmark_error, 0).show();
                    }
                    return p2.p.a;
                }
                k2.s.a.a("throwable");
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
