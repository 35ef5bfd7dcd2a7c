package app.media.util;

public final class ForwardingPickListener implements l2.e.a.n {
    public final StorageChooserLauncher task;

    public ForwardingPickListener(StorageChooserLauncher storageChooserLauncher) {
        this.task = storageChooserLauncher;
    }

    @Override
    public final void a(String it) {
        p2.v.b.b callback = this.task.callback;
        k2.s.a.a(it, "it");
        // The picked path must be non-null before it reaches the launcher's callback.
        callback.a(it);
    }
}
