package app.download.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

/**
 * Dismisses the dialog first, then runs the callback's onOk.
 */
public final class DismissClickListener
  implements View.OnClickListener
{
  public final AlertDialog dialog;
  public final ExitDialogRunnable callback;

  public DismissClickListener(AlertDialog paramp, ExitDialogRunnable paramExitDialogRunnable, View paramView, ImageView paramImageView, View paramView1)
  {
    dialog = paramp;
    callback = paramExitDialogRunnable;
  }

  @Override
  public final void onClick(View paramView)
  {
    dialog.dismiss();
    callback.$onOk.invoke();
  }
}
