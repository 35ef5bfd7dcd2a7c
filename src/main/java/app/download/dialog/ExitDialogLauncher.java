package app.download.dialog;

import android.app.Activity;
import android.view.View;

import unnamed.ResourceKeys;
import p2.v.c.u;

/**
 * Singleton that holds one exit view, resolved through its delegate. Every call to showExitDialog
 * shows that same view.
 */
public final class ExitDialogLauncher {
    public static final p2.y.k[] $$delegatedProperties;
    public static final ExitDialogLauncher INSTANCE;
    public static final p2.c downloadTaskView$delegate;

    static {
        p2.y.k[] properties = new p2.y.k[1];
        p2.v.c.n property = new p2.v.c.n(u.a(ExitDialogLauncher.class), "downloadTaskView", "getDownloadTaskView()Landroid/view/View;");
        u.a.a(property);
        properties[0] = property;
        $$delegatedProperties = properties;
        INSTANCE = new ExitDialogLauncher();
        downloadTaskView$delegate = k2.s.a.a(ResourceKeys.EXIT_DIALOG_VIEW);
    }

    public final void showExitDialog(Activity activity, p2.v.b.a<p2.p> onOk) {
        // Views may only be touched on the main thread, so callers on any thread are routed
        // through runOnUiThread.
        activity.runOnUiThread(new ExitDialogRunnable(activity, onOk));
    }

    public final View getDownloadTaskView() {
        p2.c cVar = downloadTaskView$delegate;
        p2.y.k kVar = $$delegatedProperties[0];
        return (View) cVar.getValue();
    }
}
