package app.download.dialog;

import app.media.settings.AppSettingsHolder;
import app.media.settings.SettingsStore;
import unnamed.SwitchRunnable;

/**
 * Stores the picked directory as the download directory, then refreshes the dialog's path view.
 */
public final class PathSelectedCallback
  extends p2.v.c.j
  implements p2.v.b.b
{
  public final ShowPathPickerListener owner;

  public PathSelectedCallback(ShowPathPickerListener paramShowPathPickerListener)
  {
    super(1);
    owner = paramShowPathPickerListener;
  }

  @Override
  public Object a(Object paramObject)
  {
    String paramString = (String)paramObject;
    SettingsStore localSettingsStore = AppSettingsHolder.instance.getSettings();
    localSettingsStore.downloadDirectoryDelegate.setValue(localSettingsStore, SettingsStore.properties[0], paramString);
    // Posted to the path view, so the refresh runs on that view's UI thread.
    owner.owner.downloadPathView.post(new SwitchRunnable(14, this));
    return p2.p.a;
  }
}
