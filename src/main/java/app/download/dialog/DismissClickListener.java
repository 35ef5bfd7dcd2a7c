package app.download.dialog;

import android.view.View;
import android.widget.ImageView;

/**
 * Dismisses the dialog first, then runs the callback's onOk.
 */
public final class DismissClickListener
  implements View.OnClickListener
{
  public final k2.b.k.p dialog;
  public final ExitDialogRunnable callback;

  public DismissClickListener(k2.b.k.p paramp, ExitDialogRunnable paramExitDialogRunnable, View paramView, ImageView paramImageView, View paramView1)
  {
    dialog = paramp;
    callback = paramExitDialogRunnable;
  }

  @Override
  public final void onClick(View paramView)
  {
    dialog.dismiss();
    callback.onOk.invoke();
  }
}
