/*
 * Starts filling the loader's list from a list of directories. loadFiles logs the directory list
 * and empties the shared items list of the wrapped BaseLoader. It then launches a coroutine on the
 * global scope, handing two lambdas built from this and the list to a UiDelayCoroutine with a
 * delay argument of 0.
 */
package app.download;

import app.media.util.UiDelayCoroutine;
import kotlinx.coroutines.BuildersKt;
import com.vincent.filepicker.filter.entity.BaseFile;

import java.util.List;

import androidx.fragment.app.FragmentActivity;
import com.vincent.filepicker.filter.entity.Directory;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import unnamed.ActionLambda;
import unnamed.LogMessageSupplier2;
import unnamed.UiActionLambda;

public final class ListLoader<T extends BaseFile> {
    public final BaseLoader<T> loader;

    public final void loadFiles(List<Directory<T>> list) {
        this.loader.logger.debug(new LogMessageSupplier2(LogMessageSupplier2.getFilterResult_done, list));
        // The list is cleared before the coroutine is launched, so code that reads loader.items
        // right after this call finds it empty.
        this.loader.items.clear();
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UiDelayCoroutine(new ActionLambda(20, this, list), 0L, new UiActionLambda(10, this), null));
    }

    /**
     * The activity is accepted but not stored; only the loader is kept.
     */
    public ListLoader(BaseLoader<T> baseLoader, FragmentActivity activity) {
        this.loader = baseLoader;
    }
}
