/*
 * Runnable posted on the UI thread. It first detaches the reused dialog view from its old parent,
 * since Android will not add a view that still has one. It then builds the dialog through
 * ActivityHelper with a DialogCreator.
 */
package app.download.dialog;

import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.FragmentActivity;

import com.lanmetec.downloader.room.FileEntity;

import app.media.util.ActivityHelper;

public final class ShowDialogTask
  implements Runnable
{
  public final FragmentActivity activity;
  public final FileEntity entity;

  public ShowDialogTask(FragmentActivity activity, FileEntity entity)
  {
    this.activity = activity;
    this.entity = entity;
  }

  @Override
  public final void run()
  {
    ViewParent parent = DownloadTaskDialog.instance.getDownloadTaskView().getParent();
    if ((parent != null) && ((parent instanceof ViewGroup))) {
      ((ViewGroup)parent).removeView(DownloadTaskDialog.instance.getDownloadTaskView());
    }
    ActivityHelper.instance.run(activity, new DialogCreator(this));
  }
}
