/*
 * Holds one lazily created new-task view and shows the URL input dialog for a fragment.
 * showForFragment takes the current activity from DataSource and posts a UrlInputDialog to its UI
 * thread; when there is no activity, nothing is shown.
 */
package app.download.dialog;

import android.app.Activity;
import android.view.View;

import app.download.DataSource;

import kotlin.jvm.internal.Ref;

import me.yokeyword.fragmentation.SupportFragment;

import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import unnamed.ResourceKeys;

public final class NewTaskDialog
{
  public static final KProperty[] $$delegatedProperties;
  public static final NewTaskDialog instance;
  public static final kotlin.Lazy newTaskView$delegate;

  static
  {
    KProperty[] properties = new KProperty[1];
    PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewTaskDialog.class), "newTaskView", "getNewTaskView()Landroid/view/View;");
    Reflection.property1(property);
    properties[0] = property;
    $$delegatedProperties = properties;
    instance = new NewTaskDialog();
    newTaskView$delegate = LazyKt.lazy(ResourceKeys.newTaskView);
  }

  public final void showForFragment(SupportFragment fragment)
  {
    // Wrapped in a Ref so UrlInputDialog receives the same activity reference.
    Ref.ObjectRef<Activity> activityRef = new Ref.ObjectRef<>();
    activityRef.element = DataSource.INSTANCE.getActivity();
    Activity activity = activityRef.element;
    if (activity != null) {
      activity.runOnUiThread(new UrlInputDialog(activityRef, fragment));
    }
  }

  public final View getNewTaskView()
  {
    return (View)newTaskView$delegate.getValue();
  }
}
