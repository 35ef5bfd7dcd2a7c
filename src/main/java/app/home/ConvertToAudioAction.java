package app.home;

import android.view.View;

import com.app.media.config.store.AppSettingsHolder;
import app.media.util.AppLog;
import com.app.media.util.AudioExtractor;
import app.media.util.DetachAudioCoroutine;
import app.media.util.DialogHelper;
import app.media.util.Logger;
import com.helper.core.misc.FileEntityUtils;
import com.lanmetec.downloader.room.FileEntity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import q2.a.w0;
import unnamed.MessageLambda;
import unnamed.WebViewLoadLambda;

/**
 * Extracts the audio of a FileEntity into the audio directory, using the file name with ".acc"
 * appended. A waiting dialog is shown and handed to both completion handlers.
 */
public final class ConvertToAudioAction extends Lambda<Object> implements Function0<Object> {
    public final ItemClickListener fragment;
    public final Object item;
    public final View view;

    @Override
    public Object invoke() {
        HomeFragment fragment = this.fragment.fragment;
        View view = this.view;
        Object obj = this.item;
        // View, then item, must be non-null. A null item throws before the event is logged.
        if (view == null) {
            k2.s.a.a("view");
            throw null;
        } else if (obj != null) {
            Logger logger = fragment.logger;
            Logger.logEvent(logger, "video_to_audio", null, 2);
            FileEntity fileEntity = (FileEntity) obj;
            String filename = fileEntity.getFilename();
            if (filename != null) {
                // The name is cut only when the dot is past index 0. "clip.mp4" becomes
                // "clip.acc", while ".mp4" becomes ".mp4.acc".
                int dotIndex = p2.a0.o.b((CharSequence) filename, ".", 0, false, 6);
                if (dotIndex > 0) {
                    filename = filename.substring(0, dotIndex);
                    k2.s.a.a((Object) filename, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                }
                String str = filename + ".acc";
                DialogHelper dialogHelper = new DialogHelper();
                dialogHelper.dimmed = true;
                DialogHelper dialogHelper2 = dialogHelper;
                // The dialog may be null; the handlers receive it as it is.
                k2.b.k.p showMessageDialog = dialogHelper2.showMessageDialog(fragment.r(), "Converting MP4 to MP3 ", "Waiting");
                if (showMessageDialog != null) {
                    showMessageDialog.show();
                }
                final k2.b.k.p dialog = showMessageDialog;
                AudioExtractor audioExtractor = new AudioExtractor();
                String input = FileEntityUtils.getPath(fileEntity);
                String output = FileEntityUtils.joinPath(str, AppSettingsHolder.getSettings().getAudioDir());
                DismissDialogAction dismissDialogAction = new DismissDialogAction(fragment, view, dialog);
                WebViewLoadLambda callback = new WebViewLoadLambda(2, fragment, dialog);
                // Input, output and filename are checked for null only after the dialog is already
                // shown.
                if (input == null) {
                    k2.s.a.a("input");
                    throw null;
                } else if (output != null) {
                    // A failure creating the directory is logged with the output path, and
                    // extraction still starts.
                    try {
                        new File(AppSettingsHolder.getSettings().getAudioDir()).mkdirs();
                    } catch (Exception ex) {
                        AppLog.INSTANCE.error(new MessageLambda(63, output));
                    }
                    // Extraction runs in a coroutine, so invoke returns at once. Closing the
                    // dialog is left to the handlers.
                    FileEntityUtils.launch(w0.a, null, null, new DetachAudioCoroutine(audioExtractor, input, output, dismissDialogAction, callback, null), 3, null);
                } else {
                    k2.s.a.a("output");
                    throw null;
                }
            } else {
                k2.s.a.a("filename");
                throw null;
            }
        } else {
            k2.s.a.a("item");
            throw null;
        }
        return Unit.INSTANCE;
    }

    /**
     * Position is not stored.
     */
    public ConvertToAudioAction(ItemClickListener itemClickListener, Object item, View view, int position) {
        super(0);
        this.fragment = itemClickListener;
        this.item = item;
        this.view = view;
    }
}
