/*
 * Shares a local file from the list. It logs an event, then asks ShareHelper to share the file's
 * absolute path from the fragment's activity. Any exception in that step, including a failed cast
 * of the item to LocalFileItem, is caught and shown as a short toast with its message.
 */
package app.home;

import android.view.View;
import android.widget.Toast;

import app.media.util.Logger;
import app.media.util.ShareHelper;
import app.music.adapter.LocalFileItem;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareFileAction extends Lambda<Object> implements Function0<Object> {
    public final ItemClickListener listener;
    public final Object item;
    public final View view;

    @Override
    public Object invoke() {
        Logger logger = this.listener.fragment.logger;
        Logger.logEvent(logger, "share_local_file", null, 2);
        try {
            ShareHelper shareHelper = ShareHelper.INSTANCE;
            FragmentActivity activity = this.listener.fragment.getActivity();
            String absolutePath = ((LocalFileItem) this.item).file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "item.fileEntity.absolutePath");
            shareHelper.shareFile(activity, absolutePath);
        } catch (Exception e) {
            // The toast uses the view's context, not the activity, so it does not depend on
            // getActivity returning non-null.
            Toast.makeText(this.view.getContext(), "share app not found. " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }

    /**
     * The position is accepted but not stored.
     */
    public ShareFileAction(ItemClickListener itemClickListener, Object item, int position, View view) {
        super(0);
        this.listener = itemClickListener;
        this.item = item;
        this.view = view;
    }
}
