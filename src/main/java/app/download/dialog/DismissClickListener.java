/*
 * Dismisses the dialog first and then runs the callback's onOk, so onOk runs with the dialog
 * already closed. Only the dialog and the callback are stored.
 */
package app.download.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener
  implements View.OnClickListener
{
  public final AlertDialog dialog;
  public final ExitDialogRunnable callback;

  public DismissClickListener(AlertDialog dialog, ExitDialogRunnable callback, View okButton, ImageView closeButton, View cancelButton)
  {
    this.dialog = dialog;
    this.callback = callback;
  }

  @Override
  public final void onClick(View view)
  {
    dialog.dismiss();
    callback.onOk.invoke();
  }
}
