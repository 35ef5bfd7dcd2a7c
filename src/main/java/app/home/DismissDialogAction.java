/*
 * Success callback for the audio extraction. It logs, reloads the home fragment, posts
 * SwitchRunnable case 6 on the view to run 500 ms later, and closes the waiting dialog if one
 * exists.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.media.util.AppLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.LogMessageSupplier;
import unnamed.SwitchRunnable;

public final class DismissDialogAction extends Lambda<Object> implements Function0<Object> {
    public final HomeFragment fragment;
    public final View view;
    public final AlertDialog dialog;

    @Override
    public Object invoke() {
        AppLog.INSTANCE.debug(LogMessageSupplier.mediaExtractorSucceed);
        this.fragment.refreshHome();
        this.view.postDelayed(new SwitchRunnable(6, this), 500L);
        Dialog dialog = this.dialog;
        // The dialog is null when showMessageDialog returned none.
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }

    public DismissDialogAction(HomeFragment homeFragment, View view, AlertDialog dialog) {
        super(0);
        this.fragment = homeFragment;
        this.view = view;
        this.dialog = dialog;
    }
}
