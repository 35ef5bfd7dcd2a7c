/*
 * Adapts the storage chooser's selection callback to a Kotlin function: onSelect reads the
 * callback held by the StorageChooserLauncher that created it and passes the chosen path on.
 */
package app.media.util;

import com.codekidlabs.storagechooser.StorageChooser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardingPickListener implements StorageChooser.OnSelectListener {
    public final StorageChooserLauncher launcher;

    public ForwardingPickListener(StorageChooserLauncher storageChooserLauncher) {
        this.launcher = storageChooserLauncher;
    }

    @Override
    public final void onSelect(String path) {
        Function1<? super String, Unit> callback = this.launcher.callback;
        // A null path throws here, before the callback runs.
        Intrinsics.checkNotNullParameter(path, "it");
        callback.invoke(path);
    }
}
