/*
 * Runs a menu action that turns a downloaded video entry into an audio file. invoke checks the
 * view, the item, the file name, the source path and the output path, and throws through the
 * Kotlin null checks if any is null. It then creates the music directory and launches
 * DetachAudioCoroutine on the global scope with the extractor, both paths and two callbacks.
 * DismissDialogAction logs success, reloads the home and closes the dialog; WebViewLoadLambda
 * receives the fragment and the dialog.
 */
package app.home;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.media.settings.AppSettingsHolder;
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
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import unnamed.LogMessageSupplier2;
import unnamed.WebViewLoadLambda;

/**
 * Extracts the audio of a FileEntity into the audio directory, using the file name with ".aac"
 * appended. A waiting dialog is shown and handed to both completion handlers.
 */
public final class ConvertToAudioAction extends Lambda<Object> implements Function0<Object> {
    public final ItemClickListener listener;
    public final Object item;
    public final View view;

    @Override
    public Object invoke() {
        HomeFragment fragment = this.listener.fragment;
        View view = this.view;
        Object item = this.item;
        // The view is checked first, so a null view throws even when the item is also null.
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        } else if (item != null) {
            Logger logger = fragment.logger;
            Logger.logEvent(logger, "video_to_audio", null, 2);
            // An item that is not a FileEntity fails this cast with a ClassCastException.
            FileEntity fileEntity = (FileEntity) item;
            String filename = fileEntity.getFilename();
            if (filename != null) {
                // The name is cut only when the dot is past index 0. "clip.mp4" becomes
                // "clip.aac", while ".mp4" becomes ".mp4.aac".
                int dotIndex = filename.lastIndexOf(".");
                if (dotIndex > 0) {
                    filename = filename.substring(0, dotIndex);
                    Intrinsics.checkNotNullExpressionValue(filename, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                }
                String audioName = filename + ".aac";
                DialogHelper dialogHelper = new DialogHelper();
                dialogHelper.dimmed = true;
                // showMessageDialog may return null. The null dialog is still passed to both
                // callbacks, and DismissDialogAction checks for it before dismissing.
                AlertDialog dialog = dialogHelper.showMessageDialog(fragment.getActivity(), "Converting MP4 to MP3 ", "Waiting");
                if (dialog != null) {
                    dialog.show();
                }
                AudioExtractor audioExtractor = new AudioExtractor();
                String input = FileEntityUtils.getPath(fileEntity);
                // joinPath takes the name first and the directory second, so the result is the
                // audio name placed under the music directory.
                String output = FileEntityUtils.joinPath(audioName, AppSettingsHolder.getSettings().getMusicDir());
                DismissDialogAction dismissDialogAction = new DismissDialogAction(fragment, view, dialog);
                WebViewLoadLambda callback = new WebViewLoadLambda(2, fragment, dialog);
                // These null checks run after the dialog is shown, so a null path throws while the
                // waiting dialog stays open.
                if (input == null) {
                    Intrinsics.checkNotNullParameter(input, "input");
                    throw null;
                } else if (output != null) {
                    // mkdirs reports most failures by returning false, which is ignored here. Only
                    // a thrown exception is logged, and the launch goes ahead either way.
                    try {
                        new File(AppSettingsHolder.getSettings().getMusicDir()).mkdirs();
                    } catch (Exception ex) {
                        AppLog.INSTANCE.error(new LogMessageSupplier2(LogMessageSupplier2.MkdirsFail_in_detach, output));
                    }
                    // launch returns at once, so invoke finishes while the extraction runs in the
                    // coroutine.
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DetachAudioCoroutine(audioExtractor, input, output, (Function0) dismissDialogAction, callback));
                } else {
                    Intrinsics.checkNotNullParameter(output, "output");
                    throw null;
                }
            } else {
                Intrinsics.checkNotNullParameter(filename, "filename");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
        return Unit.INSTANCE;
    }

    /**
     * The position is accepted but not stored.
     */
    public ConvertToAudioAction(ItemClickListener itemClickListener, Object item, View view, int position) {
        super(0);
        this.listener = itemClickListener;
        this.item = item;
        this.view = view;
    }
}
