package unnamed;

import app.download.DataSource;

/**
 * Only kind 0 does work, refreshing the downloads (DataSource.refresh). Kind 1 does nothing, and other kinds throw
 * NullPointerException.
 */
public final class RunnableAction implements Runnable {
    public static final RunnableAction ZERO = new RunnableAction(0);
    public static final RunnableAction ONE = new RunnableAction(1);
    public final int kind;

    public RunnableAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            return;
        }
        DataSource.refresh();
    }
}
