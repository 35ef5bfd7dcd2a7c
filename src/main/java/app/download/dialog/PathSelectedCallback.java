/*
 * Saves the directory picked in the path picker as the download directory. It then posts a
 * SwitchRunnable on the dialog's path view, which runs on that view's UI thread after the write.
 */
package app.download.dialog;

import app.media.settings.AppSettingsHolder;
import app.media.settings.SettingsStore;
import unnamed.SwitchRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PathSelectedCallback
  extends Lambda<Unit>
  implements Function1<String, Unit>
{
  public final ShowPathPickerListener owner;

  public PathSelectedCallback(ShowPathPickerListener owner)
  {
    super(1);
    this.owner = owner;
  }

  @Override
  public Unit invoke(String path)
  {
    String directory = (String)path;
    SettingsStore settings = AppSettingsHolder.INSTANCE.getSettings();
    settings.downloadDirectoryDelegate.setValue(settings, SettingsStore.properties[0], directory);
    owner.owner.downloadPathView.post(new SwitchRunnable(14, this));
    return Unit.INSTANCE;
  }
}
