/*
 * Singleton that posts a dialog runnable to the UI thread of the current activity. It also holds a
 * lazily created rate view, built on the first getRateView call and reused afterwards.
 * showFromFragment looks the activity up through DataSource and does nothing when no activity is
 * current.
 */
package app.download.dialog;

import android.app.Activity;
import android.view.View;

import app.download.DataSource;
import me.yokeyword.fragmentation.SupportFragment;
import unnamed.SwitchRunnable;
import unnamed.ResourceKeys;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class FragmentDialogLauncher {
    public static final KProperty[] $$delegatedProperties;
    public static final FragmentDialogLauncher INSTANCE;
    public static final Lazy rateView$delegate;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FragmentDialogLauncher.class), "rateView", "getRateView()Landroid/view/View;");
        Reflection.property1(property);
        properties[0] = property;
        $$delegatedProperties = properties;
        INSTANCE = new FragmentDialogLauncher();
        rateView$delegate = LazyKt.lazy(ResourceKeys.RATE_DIALOG_VIEW);
    }

    public final void showFromFragment(SupportFragment fragment) {
        // The activity is wrapped in a Ref holder, so the runnable gets the same holder that is
        // filled here rather than a separate copy of the reference.
        Ref.ObjectRef<Activity> activityRef = new Ref.ObjectRef<>();
        activityRef.element = DataSource.INSTANCE.currentActivity();
        Activity activity = activityRef.element;
        if (activity != null) {
            activity.runOnUiThread(new SwitchRunnable(15, activityRef));
        }
    }

    public final View getRateView() {
        return (View) rateView$delegate.getValue();
    }
}
