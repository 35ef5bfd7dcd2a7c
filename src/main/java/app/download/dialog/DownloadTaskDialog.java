package app.download.dialog;

import android.view.View;

import com.lanmetec.downloader.room.FileEntity;

import p2.v.c.u;

import unnamed.ResourceKeys;

/**
 * Singleton holding the shared dialog view and a task count used by the dialog.
 */
public final class DownloadTaskDialog
{
  /**
   * Static, so all dialogs share one value. DialogCreator resets it to 0 on each opening.
   */
  public static int tasksCount;
  public static final p2.y.k[] $$delegatedProperties;
  public static final DownloadTaskDialog instance;
  public static final p2.c downloadTaskView$delegate;

  static
  {
    p2.y.k[] arrayOfProperties = new p2.y.k[1];
    p2.v.c.n localn = new p2.v.c.n(u.a(DownloadTaskDialog.class), "downloadTaskView", "getDownloadTaskView()Landroid/view/View;");
    u.a.a(localn);
    arrayOfProperties[0] = localn;
    $$delegatedProperties = arrayOfProperties;
    instance = new DownloadTaskDialog();
    downloadTaskView$delegate = k2.s.a.a(ResourceKeys.downloadTaskView);
  }

  /**
   * Posted to the UI thread because the dialog and its views must be built there.
   */
  public final void showOnUiThread(k2.m.a.j paramj, FileEntity paramFileEntity)
  {
    paramj.runOnUiThread(new ShowDialogTask(paramj, paramFileEntity));
  }

  public final View getDownloadTaskView()
  {
    return (View)downloadTaskView$delegate.getValue();
  }

  public final void setTasksCount(int paramInt)
  {
    tasksCount = paramInt;
  }

  public final int getTasksCount()
  {
    return tasksCount;
  }
}
