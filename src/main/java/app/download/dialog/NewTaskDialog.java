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

/**
 * Singleton that owns the new-task view, read through a property delegate.
 */
public final class NewTaskDialog
{
  public static final KProperty[] $$delegatedProperties;
  public static final NewTaskDialog instance;
  public static final kotlin.Lazy newTaskView$delegate;

  static
  {
    KProperty[] arrayOfProperties = new KProperty[1];
    PropertyReference1Impl localn = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewTaskDialog.class), "newTaskView", "getNewTaskView()Landroid/view/View;");
    Reflection.property1(localn);
    arrayOfProperties[0] = localn;
    $$delegatedProperties = arrayOfProperties;
    instance = new NewTaskDialog();
    // The delegate is built once, when the class loads. getNewTaskView always reads through it.
    newTaskView$delegate = LazyKt.lazy(ResourceKeys.newTaskView);
  }

  /**
   * Does nothing when DataSource has no activity. Otherwise the dialog is started on that
   * activity's UI thread.
   */
  public final void showForFragment(SupportFragment paraml)
  {
    Ref.ObjectRef<Activity> localt = new Ref.ObjectRef<>();
    localt.element = DataSource.instance.getActivity();
    Activity localActivity = localt.element;
    if (localActivity != null) {
      localActivity.runOnUiThread(new UrlInputDialog(localt, paraml));
    }
  }

  public final View getNewTaskView()
  {
    return (View)newTaskView$delegate.getValue();
  }
}
