/*
 * Opens a dimmed edit dialog with the delete-file title and an OK button. It wires in
 * DeleteConfirmedAction built from this action, so the confirm step can read the listener, item
 * and position stored here. The view argument is not kept.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

import com.file.downloader.free.idm.adm.R;
import app.media.util.DialogHelper;
import app.media.util.IconHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteConfirmDialog extends Lambda<Object> implements Function0<Object> {
    public final ItemClickListener listener;
    public final Object item;
    public final int position;

    @Override
    public Object invoke() {
        DialogHelper dialogHelper = new DialogHelper();
        dialogHelper.dimmed = true;
        Dialog showEditDialog = dialogHelper.showEditDialog(this.listener.fragment.getActivity(), IconHelper.INSTANCE.getString(R.string.menu_file_delete), "", IconHelper.INSTANCE.getString(R.string.action_ok), null, new DeleteConfirmedAction(this));
        // When DialogHelper returns no dialog, nothing is shown and invoke simply returns.
        if (showEditDialog != null) {
            showEditDialog.show();
        }
        return Unit.INSTANCE;
    }

    public DeleteConfirmDialog(ItemClickListener itemClickListener, Object item, int position, View view) {
        super(0);
        this.listener = itemClickListener;
        this.item = item;
        this.position = position;
    }
}
