/*
 * Flips and renders hidden mode for the download dialog. updateHiddenState(true) inverts the
 * stored setting first, while false only renders. Rendering then reads the setting. Hidden mode
 * shows the hint and the hidden directory in the accent color, and a path click opens the hidden
 * path. Normal mode hides the hint, shows the download directory in gray and makes the path open a
 * directory picker. invoke lets the same code run as a Function1<Boolean, Unit>.
 */
package app.download.dialog;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.file.downloader.free.idm.adm.R;

import app.media.settings.AppSettingsHolder;
import app.media.settings.SettingsStore;
import app.media.util.IconHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import unnamed.ClickActions;

public final class HiddenToggle
  extends Lambda<Unit>
  implements Function1<Boolean, Unit>
{
  public final DialogCreator owner;
  public final ImageView hiddenIcon;
  public final TextView hiddenHint;
  public final TextView downloadPathView;

  public HiddenToggle(DialogCreator owner, ImageView hiddenIcon, TextView hiddenHint, TextView downloadPathView)
  {
    super(1);
    this.owner = owner;
    this.hiddenIcon = hiddenIcon;
    this.hiddenHint = hiddenHint;
    this.downloadPathView = downloadPathView;
  }

  public final void updateHiddenState(boolean toggle)
  {
    if (toggle)
    {
      SettingsStore settings = AppSettingsHolder.INSTANCE.getSettings();
      // Reads the current value and writes its inverse through the store's delegate, passing the
      // store's matching property entry the way a Kotlin setter would.
      boolean hidden = !AppSettingsHolder.INSTANCE.getSettings().isHiddenMode();
      settings.hiddenModeDelegate.setValue(settings, SettingsStore.properties[6], Boolean.valueOf(hidden));
    }
    TextView pathView;
    View.OnClickListener onPathClick;
    // Read again after any write, so the rendering matches the value just stored.
    if (AppSettingsHolder.INSTANCE.getSettings().isHiddenMode())
    {
      hiddenIcon.setImageDrawable(IconHelper.tint(IconHelper.INSTANCE, R.drawable.ic_hide, 0, 2));
      hiddenHint.setVisibility(View.VISIBLE);
      hiddenHint.setText(Html.fromHtml("<b>" + IconHelper.INSTANCE.getString(R.string.home_video_hidden) + "</b>: /.vdVideo <br>" + IconHelper.INSTANCE.getString(R.string.home_video_hidden_hint)));
      downloadPathView.setTextColor(IconHelper.getColor(IconHelper.INSTANCE, R.color.colorAccent, 0.0F, 2));
      downloadPathView.setText(AppSettingsHolder.INSTANCE.getSettings().getHiddenDirectory());
      pathView = downloadPathView;
      onPathClick = ClickActions.openHiddenPath;
    }
    else
    {
      hiddenIcon.setImageDrawable(IconHelper.INSTANCE.getDrawable(R.drawable.ic_hide, R.color.ColorPrimaryBackground, 0, 0));
      hiddenHint.setVisibility(View.GONE);
      downloadPathView.setTextColor(IconHelper.getColor(IconHelper.INSTANCE, R.color.colorAccentGary, 0.0F, 2));
      downloadPathView.setText(AppSettingsHolder.INSTANCE.getSettings().getDownloadDirectory());
      pathView = downloadPathView;
      // The picker's result is saved by PathSelectedCallback.
      onPathClick = new ShowPathPickerListener(this);
    }
    pathView.setOnClickListener(onPathClick);
  }

  @Override
  public Unit invoke(Boolean toggle)
  {
    updateHiddenState(toggle.booleanValue());
    return Unit.INSTANCE;
  }
}
