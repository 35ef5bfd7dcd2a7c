/*
 * Shows a dimmed message dialog with the file-path title, whose message is the absolute path of
 * the LocalFileItem's file. The view and position are not kept.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

import com.file.downloader.free.idm.adm.R;
import app.media.util.DialogHelper;
import app.media.util.IconHelper;
import app.music.adapter.LocalFileItem;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowFilePathDialog extends Lambda<Object> implements Function0<Object> {
    public final ItemClickListener listener;
    public final Object item;

    @Override
    public Object invoke() {
        DialogHelper dialogHelper = new DialogHelper();
        dialogHelper.dimmed = true;
        FragmentActivity activity = this.listener.fragment.getActivity();
        String title = IconHelper.INSTANCE.getString(R.string.menu_file_path);
        // Unlike ShareFileAction, nothing is caught here, so an item that is not a LocalFileItem
        // throws out of invoke.
        String absolutePath = ((LocalFileItem) this.item).file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "item.fileEntity.absolutePath");
        Dialog showMessageDialog = dialogHelper.showMessageDialog(activity, title, absolutePath);
        // A null dialog from DialogHelper means nothing is shown.
        if (showMessageDialog != null) {
            showMessageDialog.show();
        }
        return Unit.INSTANCE;
    }

    public ShowFilePathDialog(ItemClickListener itemClickListener, Object item, int position, View view) {
        super(0);
        this.listener = itemClickListener;
        this.item = item;
    }
}
