package app.download.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmetec.downloader.room.FileEntity;

import app.ads.AdController;
import app.media.util.DialogHelper;
import app.media.util.IconHelper;
import com.file.downloader.free.idm.adm.R;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import unnamed.ClickActions;
import unnamed.ClickDispatcher;
import unnamed.DismissAction;

/**
 * Builds and shows the download-task dialog on the shared view, then fills in the title and thread
 * setup.
 */
public final class DialogCreator
  extends Lambda
  implements Function0
{
  public final ShowDialogTask owner;

  public DialogCreator(ShowDialogTask paramShowDialogTask)
  {
    super(0);
    owner = paramShowDialogTask;
  }

  @Override
  public Object invoke()
  {
    View localView = DownloadTaskDialog.instance.getDownloadTaskView();
    TextView localPathView = (TextView)localView.findViewById(R.id.dialog_download_path);
    EditText localTitleEdit = (EditText)localView.findViewById(R.id.dialog_download_title);
    IconHelper.instance.getDimension(R.dimen.text_big);
    View localThreadView = localView.findViewById(R.id.contain_thread_count);
    ViewGroup localThreadGroup = (ViewGroup)localThreadView;
    ViewGroup localAdsGroup = (ViewGroup)localView.findViewById(R.id.dlg_contain_ads);
    TextView localTextView = (TextView)localView.findViewById(R.id.btn_start_download);
    ImageView localImageView1 = (ImageView)localView.findViewById(R.id.btn_play_video);
    ImageView localImageView2 = (ImageView)localView.findViewById(R.id.icon_hide);
    TextView localTextView1 = (TextView)localView.findViewById(R.id.txt_hide_hint);
    HiddenToggle localHiddenToggle = new HiddenToggle(this, localImageView2, localTextView1, localPathView);
    // false paints the current hidden state without toggling it.
    localHiddenToggle.updateHiddenState(false);
    localImageView2.setOnClickListener(new ClickDispatcher(5, localHiddenToggle));
    localImageView1.setImageDrawable(IconHelper.tint(IconHelper.instance, R.drawable.ic_download_start, R.color.colorAccentBackground, 0, 0, 12));
    ImageView localImageView3 = (ImageView)localView.findViewById(R.id.btn_close);
    localImageView3.setImageDrawable(IconHelper.tint(IconHelper.instance, R.drawable.ic_close, R.color.colorAccentGary, 0, 0, 12));
    AdController.instance.showPopAd(localAdsGroup);
    // The start label sits in a holder so AddTaskCallback can prefix its progress texts with it.
    Ref.ObjectRef<String> localLabel = new Ref.ObjectRef<>();
    localLabel.element = IconHelper.instance.getString(R.string.dlg_download_start);
    localTextView.setText(localLabel.element);
    AlertDialog localDialog = new DialogHelper().showViewDialog(owner.activity, localView, true);
    // If no dialog is returned, no listeners are attached and nothing is shown, but the title and
    // thread setup below still run.
    if (localDialog != null)
    {
      localImageView1.setTag(owner.entity);
      localImageView1.setOnClickListener(ClickActions.playVideo);
      localTextView.setEnabled(true);
      localTextView.setOnClickListener(new StartDownloadClickListener(localDialog, this, localImageView1, localTextView, localTitleEdit, localLabel, localImageView3));
      // The close button dismisses this dialog instance.
      localImageView3.setOnClickListener(new ClickDispatcher(6, localDialog));
      localDialog.setOnDismissListener(DismissAction.ONE);
      localDialog.show();
    }
    // The title is filled after the dialog is shown, and only when an entity was given.
    FileEntity localEntity = owner.entity;
    if (localEntity != null)
    {
      localTitleEdit.setText(localEntity.getTitle());
      ChoiceTextUpdater localDialogSetup = new ChoiceTextUpdater(this, localTitleEdit, localThreadGroup);
      // The shared count is reset to 0 on every opening, so the setup always binds from 0.
      DownloadTaskDialog.instance.setTasksCount(0);
      localDialogSetup.updateSelection(DownloadTaskDialog.instance.getTasksCount());
    }
    return Unit.INSTANCE;
  }
}
