package app.download;

import app.media.util.UiDelayCoroutine;
import com.helper.core.misc.FileEntityUtils;
import com.vincent.filepicker.filter.entity.BaseFile;

import java.util.List;

import k2.m.a.j;
import l2.q.a.b.b.a;
import q2.a.w0;
import unnamed.ActionLambda;
import unnamed.MessageLambda;
import unnamed.UiActionLambda;

public final class ListLoader<T extends BaseFile> {
    public final BaseLoader<T> loader;

    /**
     * Logs the incoming list and empties the loader's items synchronously. Only then does it
     * launch the fill on a coroutine with zero delay.
     */
    public final void loadFiles(List<a<T>> list) {
        this.loader.logger.debug(new MessageLambda(78, list));
        this.loader.items.clear();
        FileEntityUtils.launch(w0.a, null, null, new UiDelayCoroutine(new ActionLambda(20, this, list), 0L, new UiActionLambda(10, this), null), 3, null);
    }

    public ListLoader(BaseLoader<T> baseLoader, j activity) {
        this.loader = baseLoader;
    }
}
