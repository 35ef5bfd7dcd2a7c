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

/**
 * Completion for DownloadRepository.addTask. The boolean is ignored, and a non-empty string is
 * treated as the failure message.
 */
public final class AddTaskCallback
  extends Lambda<Unit>
  implements Function2<Boolean, String, Unit>
{
  public final FileEntity entity;
  public final StartDownloadClickListener owner;

  public AddTaskCallback(FileEntity paramFileEntity, StartDownloadClickListener paramStartDownloadClickListener)
  {
    super(2);
    entity = paramFileEntity;
    owner = paramStartDownloadClickListener;
  }

  @Override
  public Unit invoke(Boolean paramObject1, String paramObject2)
  {
    ((Boolean)paramObject1).booleanValue();
    String paramString = (String)paramObject2;
    TextView localTextView = owner.download;
    localTextView.setText("Add Done");
    // Site history is saved whether the add failed or not.
    SiteHistory.instance.save(entity.getWebsite(), entity.getDirectory());
    // On failure, the message is logged and shown in a "Fail" dialog, and the task dialog stays
    // open.
    if ((paramString.length() > 0 ? 1 : 0) != 0)
    {
      AppLog.logger.log(new LogMessageSupplier2(LogMessageSupplier2.refreshAll, paramString));
      Dialog localDialog = new DialogHelper().showMessageDialog(owner.owner.owner.activity, "Fail", paramString);
      if (localDialog != null) {
        localDialog.show();
      }
    }
    else
    {
      AppLog.logger.log(LogMessageSupplier.refreshAllReady);
      localTextView = owner.download;
      localTextView.setText("Check");
      // The button text traces each step. If no task item comes back, nothing starts, but the
      // dialog is still dismissed.
      DownloadTask localTask = FileEntityUtils.toEntityItem(entity);
      if (localTask != null)
      {
        localTextView = owner.download;
        localTextView.setText("Prepare");
        FileEntityUtils.prepareTask(localTask);
        localTextView = owner.download;
        // The texts are prefixed with the dialog's start label, e.g. label "Go" shows
        // "GoStarting".
        localTextView.setText(owner.result.element + "Starting");
        DataSource.instance.setLoading(false);
        localTextView = owner.download;
        localTextView.setText(owner.result.element + "Created");
        FileEntityUtils.startTask(localTask, "dlg_new_task", true, true, true);
        localTextView = owner.download;
        localTextView.setText(owner.result.element + "Done");
        DataSource.instance.getOnTaskAdded().invoke();
      }
      owner.dialog.dismiss();
    }
    // The button is re-enabled on every path, undoing the disable done on click.
    localTextView = owner.download;
    localTextView.setEnabled(true);
    return Unit.INSTANCE;
  }
}
