/*
 * Holds one dialog view and the static connection count shared by all callers. The view is created
 * lazily on the first getDownloadTaskView call and reused by every show. showOnUiThread posts a
 * ShowDialogTask to the activity's UI thread, which detaches the reused view and builds the
 * dialog.
 */
package app.download.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lanmetec.downloader.room.FileEntity;

import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import unnamed.ResourceKeys;

public final class DownloadTaskDialog
{
  public static int connectionCount;
  public static final KProperty[] $$delegatedProperties;
  public static final DownloadTaskDialog instance;
  public static final kotlin.Lazy downloadTaskView$delegate;

  static
  {
    KProperty[] properties = new KProperty[1];
    PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DownloadTaskDialog.class), "downloadTaskView", "getDownloadTaskView()Landroid/view/View;");
    Reflection.property1(property);
    properties[0] = property;
    $$delegatedProperties = properties;
    instance = new DownloadTaskDialog();
    // Kotlin's lazy() is synchronized by default, so the view is created once even if the first
    // reads race.
    downloadTaskView$delegate = LazyKt.lazy(ResourceKeys.downloadTaskView);
  }

  public final void showOnUiThread(FragmentActivity activity, FileEntity entity)
  {
    activity.runOnUiThread(new ShowDialogTask(activity, entity));
  }

  public final View getDownloadTaskView()
  {
    return (View)downloadTaskView$delegate.getValue();
  }

  public final void setConnectionCount(int count)
  {
    connectionCount = count;
  }

  /** The connection count chosen in the dialog, 0 for auto. */
  public final int getConnectionCount()
  {
    return connectionCount;
  }
}
