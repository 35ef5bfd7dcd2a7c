/*
 * Shows the exit dialog on the UI thread using the single view from ExitDialogLauncher. It first
 * detaches that view from any earlier parent, then loads a banner into the view's container and
 * tints the close icon. Last, it wraps the view in a dialog, wires the OK, close and cancel
 * buttons and shows it.
 */
package app.download.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.file.downloader.free.idm.adm.R;
import app.ads.AdController;
import app.media.util.DialogHelper;
import app.media.util.IconHelper;
import unnamed.ClickDispatcher;
import unnamed.DismissAction;

import androidx.appcompat.app.AlertDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitDialogRunnable implements Runnable {
    public final Activity activity;
    public final Function0<Unit> onOk;

    @Override // java.lang.Runnable
    public final void run() {
        // The shared view may still be attached to an earlier dialog. An Android view can have
        // only one parent, so it is removed first to let the new dialog add it.
        ViewParent parent = ExitDialogLauncher.INSTANCE.getExitView().getParent();
        if (parent != null && (parent instanceof ViewGroup)) {
            ((ViewGroup) parent).removeView(ExitDialogLauncher.INSTANCE.getExitView());
        }
        View exitView = ExitDialogLauncher.INSTANCE.getExitView();
        final View btnOk = exitView.findViewById(R.id.btn_exit_ok);
        final View btnCancel = exitView.findViewById(R.id.btn_exit_cancel);
        ViewGroup exitContainer = (ViewGroup) exitView.findViewById(R.id.contain_exit_banner);
        AdController.INSTANCE.showBanner(exitContainer);
        final ImageView closeButton = (ImageView) exitView.findViewById(R.id.btn_close);
        closeButton.setImageDrawable(IconHelper.tint(IconHelper.INSTANCE, R.drawable.ic_close, R.color.colorAccent, 0, 0, 12));
        AlertDialog dialog = new DialogHelper().showViewDialog(this.activity, exitView, true);
        // If DialogHelper returns no dialog, no listeners are set and nothing is shown, even
        // though the banner was already requested above.
        if (dialog != null) {
            // Only the OK listener gets this runnable, so onOk is reachable from there and not
            // from the close or cancel buttons.
            btnOk.setOnClickListener(new DismissClickListener(dialog, this, btnOk, closeButton, btnCancel));
            closeButton.setOnClickListener(new ClickDispatcher(7, dialog));
            btnCancel.setOnClickListener(new ClickDispatcher(8, dialog));
            dialog.setOnDismissListener(DismissAction.TWO);
            dialog.show();
        }
    }

    public ExitDialogRunnable(Activity activity, Function0<Unit> onOk) {
        this.activity = activity;
        this.onOk = onOk;
    }
}
