package app.download.dialog;

import android.app.Activity;
import android.view.View;

import app.download.DataSource;

import p2.v.c.u;

import unnamed.ResourceKeys;

/**
 * Singleton that owns the new-task view, read through a property delegate.
 */
public final class NewTaskDialog
{
  public static final p2.y.k[] $$delegatedProperties;
  public static final NewTaskDialog instance;
  public static final p2.c newTaskView$delegate;

  static
  {
    p2.y.k[] arrayOfProperties = new p2.y.k[1];
    p2.v.c.n localn = new p2.v.c.n(u.a(NewTaskDialog.class), "newTaskView", "getNewTaskView()Landroid/view/View;");
    u.a.a(localn);
    arrayOfProperties[0] = localn;
    $$delegatedProperties = arrayOfProperties;
    instance = new NewTaskDialog();
    // The delegate is built once, when the class loads. getNewTaskView always reads through it.
    newTaskView$delegate = k2.s.a.a(ResourceKeys.newTaskView);
  }

  /**
   * Does nothing when DataSource has no activity. Otherwise the dialog is started on that
   * activity's UI thread.
   */
  public final void showForFragment(r2.b.a.l paraml)
  {
    p2.v.c.t localt = new p2.v.c.t();
    localt.a = DataSource.instance.getActivity();
    Activity localActivity = (Activity)localt.a;
    if (localActivity != null) {
      localActivity.runOnUiThread(new UrlInputDialog(localt, paraml));
    }
  }

  public final View getNewTaskView()
  {
    return (View)newTaskView$delegate.getValue();
  }
}
