/*
 * Builds and shows the download-task dialog on the shared view from DownloadTaskDialog, run by
 * ShowDialogTask through ActivityHelper. It finds the widgets, renders hidden mode through
 * HiddenToggle, tints the play and close icons, fills the ad container and shows the dialog. The
 * start, play and close handlers are wired only when DialogHelper returns a dialog. The title and
 * the connection choices are then filled from the entity.
 */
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

public final class DialogCreator
  extends Lambda
  implements Function0
{
  public final ShowDialogTask owner;

  public DialogCreator(ShowDialogTask owner)
  {
    super(0);
    this.owner = owner;
  }

  @Override
  public Object invoke()
  {
    View view = DownloadTaskDialog.instance.getDownloadTaskView();
    TextView pathView = (TextView)view.findViewById(R.id.dialog_download_path);
    EditText titleEdit = (EditText)view.findViewById(R.id.dialog_download_title);
    IconHelper.INSTANCE.getDimension(R.dimen.text_big);
    View threadView = view.findViewById(R.id.contain_thread_count);
    ViewGroup threadGroup = (ViewGroup)threadView;
    ViewGroup adsGroup = (ViewGroup)view.findViewById(R.id.dlg_contain_ads);
    TextView startButton = (TextView)view.findViewById(R.id.btn_start_download);
    ImageView playButton = (ImageView)view.findViewById(R.id.btn_play_video);
    ImageView hideIcon = (ImageView)view.findViewById(R.id.icon_hide);
    TextView hideHint = (TextView)view.findViewById(R.id.txt_hide_hint);
    HiddenToggle hiddenToggle = new HiddenToggle(this, hideIcon, hideHint, pathView);
    // Passing false only renders the current hidden-mode setting; it does not flip it.
    hiddenToggle.updateHiddenState(false);
    hideIcon.setOnClickListener(new ClickDispatcher(5, hiddenToggle));
    playButton.setImageDrawable(IconHelper.tint(IconHelper.INSTANCE, R.drawable.ic_download_start, R.color.colorAccentBackground, 0, 0, 12));
    ImageView closeButton = (ImageView)view.findViewById(R.id.btn_close);
    closeButton.setImageDrawable(IconHelper.tint(IconHelper.INSTANCE, R.drawable.ic_close, R.color.colorAccentGary, 0, 0, 12));
    AdController.INSTANCE.showPopAd(adsGroup);
    // Kept in a Ref so StartDownloadClickListener and AddTaskCallback prefix their progress texts
    // with the same label.
    Ref.ObjectRef<String> startLabel = new Ref.ObjectRef<>();
    startLabel.element = IconHelper.INSTANCE.getString(R.string.dlg_download_start);
    startButton.setText(startLabel.element);
    AlertDialog dialog = new DialogHelper().showViewDialog(owner.activity, view, true);
    if (dialog != null)
    {
      // The play action reads the entity from the view tag.
      playButton.setTag(owner.entity);
      playButton.setOnClickListener(ClickActions.playVideo);
      startButton.setEnabled(true);
      startButton.setOnClickListener(new StartDownloadClickListener(dialog, this, playButton, startButton, titleEdit, startLabel, closeButton));
      closeButton.setOnClickListener(new ClickDispatcher(6, dialog));
      dialog.setOnDismissListener(DismissAction.ONE);
      dialog.show();
    }
    // Because the view is reused across shows, a null entity leaves whatever title the last show
    // put in the field.
    FileEntity entity = owner.entity;
    if (entity != null)
    {
      titleEdit.setText(entity.getTitle());
      ChoiceTextUpdater threadChoices = new ChoiceTextUpdater(this, titleEdit, threadGroup);
      // Reset to 0 on every show, so a count chosen earlier is not carried over; the selection is
      // then drawn for that value.
      DownloadTaskDialog.instance.setConnectionCount(0);
      threadChoices.updateSelection(DownloadTaskDialog.instance.getConnectionCount());
    }
    return Unit.INSTANCE;
  }
}
