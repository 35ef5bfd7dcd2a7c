package app.media.util;

import android.app.Activity;

import com.codekidlabs.storagechooser.StorageChooser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Configures and shows the storage chooser; the picked path goes to callback.
public final class StorageChooserLauncher implements Runnable {
    public final Activity activity;
    public final Function1<? super String, Unit> callback;

    public StorageChooserLauncher(Activity activity, Function1<? super String, Unit> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Called so the app-specific video directory exists; the returned path is not used.
        this.activity.getExternalFilesDir("video");
        StorageChooser chooser = new StorageChooser.Builder().withActivity(this.activity).build();
        // The picked path reaches this launcher's callback.
        chooser.setOnSelectListener(new ForwardingPickListener(this));
        chooser.show();
    }
}
