package app.media.util;

import com.codekidlabs.storagechooser.StorageChooser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardingPickListener implements StorageChooser.OnSelectListener {
    public final StorageChooserLauncher task;

    public ForwardingPickListener(StorageChooserLauncher storageChooserLauncher) {
        this.task = storageChooserLauncher;
    }

    @Override
    public final void onSelect(String it) {
        Function1<? super String, Unit> callback = this.task.callback;
        Intrinsics.checkNotNullParameter(it, "it");
        // The picked path must be non-null before it reaches the launcher's callback.
        callback.invoke(it);
    }
}
