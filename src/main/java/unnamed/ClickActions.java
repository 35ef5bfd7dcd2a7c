/*
 * One listener class that serves two shared instances, chosen by kind. Kind 0 takes its input from
 * the clicked view's tag, so the dialog must put a FileEntity there, and it sends the entity's url
 * with ACTION_VIEW to any app that accepts video. Kind 1 walks the view's context chain to find
 * the hosting activity, falls back to DataSource's current activity, and shows the hidden
 * directory in a message dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.file.downloader.free.idm.adm.R;
import com.lanmetec.downloader.room.FileEntity;

import app.download.DataSource;
import app.media.settings.AppSettingsHolder;
import app.media.util.DialogHelper;
import app.media.util.IconHelper;

/**
 * Shared click actions of the download dialog. Kind 0 (playVideo) plays the media of the entity
 * held in the view's tag in a video player; kind 1 (openHiddenPath) shows where hidden downloads go.
 */
public final class ClickActions implements View.OnClickListener {
    public static final ClickActions playVideo = new ClickActions(0);
    public static final ClickActions openHiddenPath = new ClickActions(1);
    public final int kind;

    public ClickActions(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                Object tag = view.getTag();
                // Views whose tag is not a FileEntity, including a null tag, do nothing.
                if (!(tag instanceof FileEntity)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(((FileEntity) tag).getUrl()), "video/*");
                // NEW_TASK lets startActivity work even when the view's context is not an
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    view.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(view.getContext(), "No video player", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 1: {
                // The activity the download dialog is shown on: the home screen's or the browser's.
                Context context = view.getContext();
                // A view can carry a wrapped context, such as a ContextThemeWrapper, and
                // getBaseContext peels the wrappers away one at a time. The loop stops at the
                // first Activity or at a context that is not a wrapper.
                while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                Activity activity = context instanceof Activity ? (Activity) context : DataSource.INSTANCE.currentActivity();
                Dialog dialog = new DialogHelper().showMessageDialog(activity,
                        IconHelper.getString(R.string.home_video_hidden),
                        AppSettingsHolder.getSettings().getHiddenDirectory());
                // A null dialog is skipped.
                if (dialog != null) {
                    dialog.show();
                }
                return;
            }
            default:
                throw new NullPointerException();
        }
    }
}
