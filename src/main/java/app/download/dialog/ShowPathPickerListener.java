/*
 * Opens a directory picker on the dialog's activity when the path is clicked; the chosen path goes
 * to PathSelectedCallback.
 */
package app.download.dialog;

import android.view.View;

import app.media.util.SystemUtil;

public final class ShowPathPickerListener
  implements View.OnClickListener
{
  public final HiddenToggle owner;

  public ShowPathPickerListener(HiddenToggle owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view)
  {
    SystemUtil.instance.pickDirectory(owner.owner.owner.activity, new PathSelectedCallback(this));
  }
}
