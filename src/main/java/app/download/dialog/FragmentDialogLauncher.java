package app.download.dialog;

import android.app.Activity;
import android.view.View;

import app.core.download.DataSource;
import lambdas.ActivityRunnable;
import unnamed.ResourceKeys;
import p2.v.c.u;

/**
 * Singleton that shows the fragment dialog view, resolved through its delegate, on the activity
 * DataSource reports as current.
 */
public final class FragmentDialogLauncher {
    public static final p2.y.k[] $$delegatedProperties;
    public static final FragmentDialogLauncher INSTANCE;
    public static final p2.c downloadTaskView$delegate;

    static {
        p2.y.k[] properties = new p2.y.k[1];
        p2.v.c.n property = new p2.v.c.n(u.a(FragmentDialogLauncher.class), "downloadTaskView", "getDownloadTaskView()Landroid/view/View;");
        u.a.a(property);
        properties[0] = property;
        $$delegatedProperties = properties;
        INSTANCE = new FragmentDialogLauncher();
        downloadTaskView$delegate = k2.s.a.a(ResourceKeys.FRAGMENT_DIALOG_VIEW);
    }

    public final void showFromFragment(r2.b.a.l fragment) {
        // The activity is kept in a holder object so ActivityRunnable can read the same reference
        // later.
        p2.v.c.t activityRef = new p2.v.c.t<>();
        activityRef.a = DataSource.INSTANCE.currentActivity();
        Activity activity = (Activity) activityRef.a;
        // Without a current activity there is nothing to post to, and the call does nothing.
        if (activity != null) {
            activity.runOnUiThread(new ActivityRunnable(15, activityRef));
        }
    }

    public final View getDownloadTaskView() {
        p2.c cVar = downloadTaskView$delegate;
        p2.y.k kVar = $$delegatedProperties[0];
        return (View) cVar.getValue();
    }
}
