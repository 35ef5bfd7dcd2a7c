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

/**
 * On tap, writes the title and target directory into the entity, then passes it to the repository.
 */
public final class StartDownloadClickListener
  implements View.OnClickListener
{
  public final AlertDialog dialog;
  public final DialogCreator owner;
  public final TextView download;
  public final EditText titleVideo;
  public final Ref.ObjectRef<String> result;

  public StartDownloadClickListener(AlertDialog paramp, DialogCreator paramDialogCreator, ImageView paramImageView, TextView paramTextView, EditText paramEditText, Ref.ObjectRef<String> paramt, ImageView paramImageView1)
  {
    dialog = paramp;
    owner = paramDialogCreator;
    download = paramTextView;
    titleVideo = paramEditText;
    result = paramt;
  }

  @Override
  public final void onClick(View paramView)
  {
    try
    {
      TextView localTextView = download;
      // Disabled until AddTaskCallback re-enables it, so repeated taps cannot add the task twice.
      localTextView.setEnabled(false);
      localTextView = download;
      localTextView.setText("Wait");
      FileEntity localEntity = owner.owner.entity;
      if (localEntity != null)
      {
        EditText localEditText = titleVideo;
        localEntity.setTitle(localEditText.getText().toString());
        // In hidden mode the hidden directory is used instead of the normal download directory.
        localEntity.setDirectory(AppSettingsHolder.instance.getSettings().isHiddenMode() ? AppSettingsHolder.instance.getSettings().getHiddenDirectory() : AppSettingsHolder.instance.getSettings().getDownloadDirectory());
        String str = localEntity.getJson();
        JSONObject localJSONObject = null;
        // JSON that cannot be parsed leaves the object null, which gives an empty ext.
        try
        {
          localJSONObject = new JSONObject(str);
        }
        catch (Exception localException) {}
        String localExt;
        // An absent "ext" also gives an empty ext.
        if ((localJSONObject == null) || ((localExt = localJSONObject.optString("ext")) == null)) {
          localExt = "";
        }
        localEntity.setVar1(localExt);
        DownloadRepository.INSTANCE.addTask(localEntity, new AddTaskCallback(localEntity, this));
      }
    }
    catch (Throwable localThrowable)
    {
      throw sneakyThrow(localThrowable);
    }
  }

  // Rethrows what the click throws, unchanged and undeclared.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable paramThrowable) throws T
  {
    throw (T)paramThrowable;
  }
}
