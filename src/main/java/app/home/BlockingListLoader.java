package app.home;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.LogMessageSupplier2;

/**
 * Items provider that runs LoadFilesCoroutine to completion on the calling thread, then returns
 * the list it filled.
 */
public final class BlockingListLoader extends Lambda<ArrayList<Object>> implements Function0<ArrayList<Object>> {
    public final DownloadTabsFragment fragment;

    @Override
    public ArrayList<Object> invoke() {
        try {
            // The coroutine fills this list, and it is returned only after the coroutine has
            // finished.
            ArrayList results = new ArrayList();
            this.fragment.logger.debug(new LogMessageSupplier2(LogMessageSupplier2.load_all_recent, this));
            // Runs the loading coroutine on this thread and blocks until it has finished.
            new LoadFilesCoroutine(results, this).runBlocking();
            return results;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public BlockingListLoader(DownloadTabsFragment downloadTabsFragment) {
        super(0);
        this.fragment = downloadTabsFragment;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Always throws. The RuntimeException return type only allows "throw rethrow(...)" at call
        // sites.
        throw (T) thrown;
    }
}
