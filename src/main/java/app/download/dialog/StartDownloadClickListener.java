/*
 * Start-button handler of the download-task dialog. It disables the button and shows "Wait". It
 * then copies the edited title, the target directory and the "ext" value of the entity's JSON into
 * the entity and passes it to DownloadRepository.addTask; AddTaskCallback later re-enables the
 * button. With no entity, the button stays disabled on "Wait".
 */
package app.download.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmetec.downloader.room.FileEntity;

import app.download.task.DownloadRepository;
import app.media.settings.AppSettingsHolder;

import org.json.JSONObject;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Ref;

public final class StartDownloadClickListener
  implements View.OnClickListener
{
  public final AlertDialog dialog;
  public final DialogCreator owner;
  public final TextView startButton;
  public final EditText titleEdit;
  public final Ref.ObjectRef<String> startLabel;

  public StartDownloadClickListener(AlertDialog dialog, DialogCreator owner, ImageView playButton, TextView startButton, EditText titleEdit, Ref.ObjectRef<String> startLabel, ImageView closeButton)
  {
    this.dialog = dialog;
    this.owner = owner;
    this.startButton = startButton;
    this.titleEdit = titleEdit;
    this.startLabel = startLabel;
  }

  @Override
  public final void onClick(View view)
  {
    try
    {
      TextView button = startButton;
      button.setEnabled(false);
      button = startButton;
      button.setText("Wait");
      FileEntity entity = owner.owner.entity;
      if (entity != null)
      {
        EditText edit = titleEdit;
        entity.setTitle(edit.getText().toString());
        // Hidden mode picks the hidden directory; otherwise the download directory is used.
        entity.setDirectory(AppSettingsHolder.INSTANCE.getSettings().isHiddenMode() ? AppSettingsHolder.INSTANCE.getSettings().getHiddenDirectory() : AppSettingsHolder.INSTANCE.getSettings().getDownloadDirectory());
        String json = entity.getJson();
        JSONObject jsonObject = null;
        try
        {
          // Null or malformed JSON throws here and leaves jsonObject null, so ext becomes "".
          jsonObject = new JSONObject(json);
        }
        catch (Exception ignored) {}
        String ext;
        // An absent "ext" also gives an empty ext.
        if ((jsonObject == null) || ((ext = jsonObject.optString("ext")) == null)) {
          ext = "";
        }
        entity.setVar1(ext);
        DownloadRepository.INSTANCE.addTask(entity, new AddTaskCallback(entity, this));
      }
    }
    catch (Throwable error)
    {
      throw sneakyThrow(error);
    }
  }

  // Rethrows what the click throws, unchanged and undeclared.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
  {
    throw (T)throwable;
  }
}
