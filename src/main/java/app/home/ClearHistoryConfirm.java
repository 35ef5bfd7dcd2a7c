/*
 * Handles a choice picked from a list. Choice 0 opens a dimmed message dialog and asks DataSource
 * to clear all history, passing an ActionLambda that carries this handler and the dialog. Any
 * other choice does nothing.
 */
package app.home;

import android.app.Dialog;

import app.download.DataSource;
import com.file.downloader.free.idm.adm.R;
import app.media.util.DialogHelper;
import app.media.util.IconHelper;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.ActionLambda;

public final class ClearHistoryConfirm extends Lambda<Object> implements Function1<Object, Object> {
    public final ItemClickListener listener;

    public ClearHistoryConfirm(ItemClickListener itemClickListener) {
        super(1);
        this.listener = itemClickListener;
    }

    @Override
    public Object invoke(Object choice) {
        // The argument must be a Number; any other type fails the cast with an exception.
        if (((Number) choice).intValue() == 0) {
            DialogHelper dialogHelper = new DialogHelper();
            dialogHelper.dimmed = true;
            FragmentActivity activity = this.listener.fragment.getActivity();
            String title = IconHelper.INSTANCE.getString(R.string.dlg_clear_all_history);
            Dialog showMessageDialog = dialogHelper.showMessageDialog(activity, title, IconHelper.INSTANCE.getString(R.string.status_download_pending));
            // showMessageDialog can return null. No dialog is shown then, but clearAll still runs
            // and receives the null dialog.
            if (showMessageDialog != null) {
                showMessageDialog.show();
            }
            // Clearing starts right after the dialog is shown, without waiting for any input from
            // it.
            DataSource.INSTANCE.clearAll(new ActionLambda(23, this, showMessageDialog));
        }
        return Unit.INSTANCE;
    }
}
