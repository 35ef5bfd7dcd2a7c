/*
 * Handles the result of DownloadRepository.addTask for the download dialog, using the start
 * button's text as a step-by-step readout. In both cases the entity's website and directory are
 * saved to SiteHistory, and the button is re-enabled at the end. A non-empty message counts as
 * failure: it is logged, shown in a "Fail" dialog, and the task dialog stays open. An empty
 * message starts the download and dismisses the dialog.
 */
package app.download.dialog;

import android.app.Dialog;
import android.widget.TextView;

import com.lanmetec.downloader.room.FileEntity;

import com.helper.core.misc.FileEntityUtils;
import app.download.DataSource;
import app.download.site.SiteHistory;
import app.media.util.AppLog;
import app.media.util.DialogHelper;
import unnamed.LogMessageSupplier;
import unnamed.LogMessageSupplier2;

import com.liulishuo.okdownload.DownloadTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AddTaskCallback
  extends Lambda<Unit>
  implements Function2<Boolean, String, Unit>
{
  public final FileEntity entity;
  public final StartDownloadClickListener owner;

  public AddTaskCallback(FileEntity entity, StartDownloadClickListener owner)
  {
    super(2);
    this.entity = entity;
    this.owner = owner;
  }

  @Override
  public Unit invoke(Boolean added, String message)
  {
    ((Boolean)added).booleanValue();
    String failure = (String)message;
    TextView startButton = owner.startButton;
    startButton.setText("Add Done");
    SiteHistory.instance.save(entity.getWebsite(), entity.getDirectory());
    // Only the message decides the outcome; an empty message means success.
    if ((failure.length() > 0 ? 1 : 0) != 0)
    {
      AppLog.logger.log(new LogMessageSupplier2(LogMessageSupplier2.refreshAll, failure));
      // The activity is reached through StartDownloadClickListener, then DialogCreator, then
      // ShowDialogTask.
      Dialog dialog = new DialogHelper().showMessageDialog(owner.owner.owner.activity, "Fail", failure);
      if (dialog != null) {
        dialog.show();
      }
    }
    else
    {
      AppLog.logger.log(LogMessageSupplier.refreshAllReady);
      startButton = owner.startButton;
      startButton.setText("Check");
      DownloadTask task = FileEntityUtils.toDownloadTask(entity);
      // A null task skips the start steps, but the dialog is still dismissed.
      if (task != null)
      {
        startButton = owner.startButton;
        startButton.setText("Prepare");
        FileEntityUtils.prepareTask(task);
        startButton = owner.startButton;
        // From here on, the labels are prefixed with the start label from DialogCreator, that is,
        // the dlg_download_start string followed by "Starting", "Created" or "Done".
        startButton.setText(owner.startLabel.element + "Starting");
        DataSource.INSTANCE.setLoading(false);
        startButton = owner.startButton;
        startButton.setText(owner.startLabel.element + "Created");
        FileEntityUtils.startTask(task, "dlg_new_task", true, true, true);
        startButton = owner.startButton;
        startButton.setText(owner.startLabel.element + "Done");
        // DataSource listeners hear about the task only after startTask returns.
        DataSource.INSTANCE.getOnTaskAdded().invoke();
      }
      owner.dialog.dismiss();
    }
    startButton = owner.startButton;
    // Undoes the disable done in StartDownloadClickListener.onClick.
    startButton.setEnabled(true);
    return Unit.INSTANCE;
  }
}
