package app.media.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;

// Configures and shows the storage chooser; the picked path goes to callback.
public final class StorageChooserLauncher implements Runnable {
    public final Activity activity;
    public final p2.v.b.b callback;

    public StorageChooserLauncher(Activity activity, p2.v.b.b callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Called so the app-specific video directory exists; the returned path is not used.
        this.activity.getExternalFilesDir("video");
        l2.e.a.u.a config = new l2.e.a.u.a();
        Activity activity = this.activity;
                config.a = activity.getFragmentManager();
                config.f = false;
                config.c = true;
                config.d = false;
                config.j = true;
                config.k = false;
                config.l = false;
                config.m = false;
                config.o = false;
                config.v = null;
                config.x = null;
                config.e = 2.0f;
                config.r = false;
                config.s = false;
                config.u = "dir";
                config.a(activity.getResources().getIntArray(l2.e.a.c.default_light));
                l2.e.a.o chooser = new l2.e.a.o(activity, config);
                Activity chooserActivity = chooser.b;
                // The dialog and listener fields are static on l2.e.a.o. Each run replaces the
                // dialog, but listeners are only set here when none exist yet.
                l2.e.a.o.c = new Dialog(chooserActivity, l2.e.a.i.DialogTheme);
                if (l2.e.a.o.e == null) {
                    l2.e.a.o.e = new l2.e.a.j(chooser);
                }
                if (l2.e.a.o.f == null) {
                    l2.e.a.o.f = new l2.e.a.k(chooser);
                }
                if (l2.e.a.o.g == null) {
                    l2.e.a.o.g = new l2.e.a.l(chooser);
                }
                String path;
                // If d.d() holds and preset path o.i is non-null, that path is opened directly.
                // Otherwise the storage dialog is shown when d.e() is false. When d.e() is true,
                // the configured path is opened, or the external storage root when it is null.
                if (!l2.e.a.o.d.d() || (path = l2.e.a.o.i) == null) {
                    if (!l2.e.a.o.d.e()) {
                        new l2.e.a.t.c().show(l2.e.a.o.d.a, "storagechooser_dialog");
                    } else {
                        if (l2.e.a.o.d.a() == null) {
                            path = Environment.getExternalStorageDirectory().getAbsolutePath();
                        } else {
                            path = l2.e.a.o.d.a();
                        }
                        l2.e.a.v.a.a(path, l2.e.a.o.d);
                    }
                } else {
                    l2.e.a.v.a.a(path, l2.e.a.o.d);
                }
                // Set last, overriding any earlier listener, so the picked path reaches this
                // launcher's callback.
                l2.e.a.o.e = new ForwardingPickListener(this);
    }
}
