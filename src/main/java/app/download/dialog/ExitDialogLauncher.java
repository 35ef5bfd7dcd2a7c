/*
 * Singleton that opens the exit confirmation dialog. showExitDialog only posts an
 * ExitDialogRunnable, carrying the activity and the OK callback, to the activity's UI thread. The
 * runnable builds the dialog from the one exit view that getExitView returns.
 */
package app.download.dialog;

import android.app.Activity;
import android.view.View;

import unnamed.ResourceKeys;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ExitDialogLauncher {
    public static final KProperty[] $$delegatedProperties;
    public static final ExitDialogLauncher INSTANCE;
    public static final Lazy exitView$delegate;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ExitDialogLauncher.class), "exitView", "getExitView()Landroid/view/View;");
        Reflection.property1(property);
        properties[0] = property;
        $$delegatedProperties = properties;
        INSTANCE = new ExitDialogLauncher();
        // The exit view is created on the first getExitView call, and that same instance is
        // returned afterwards, so every exit dialog reuses it.
        exitView$delegate = LazyKt.lazy(ResourceKeys.EXIT_DIALOG_VIEW);
    }

    public final void showExitDialog(Activity activity, Function0<Unit> onOk) {
        activity.runOnUiThread(new ExitDialogRunnable(activity, onOk));
    }

    public final View getExitView() {
        return (View) exitView$delegate.getValue();
    }
}
