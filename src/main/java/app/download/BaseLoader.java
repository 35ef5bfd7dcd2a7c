package app.download;

import app.items.FolderItem;
import app.media.util.Logger;
import com.vincent.filepicker.filter.entity.BaseFile;

import java.util.ArrayList;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.LogMessageSupplier;
import unnamed.NonNullListConsumer;

public abstract class BaseLoader<T extends BaseFile> {
    public boolean isLoading;
    public final Logger logger = new Logger("media_loader|file_loader|" + getClass().getSimpleName());
    public ArrayList<FolderItem> items = new ArrayList<>();
    public Function1<? super ArrayList<FolderItem>, Unit> onLoaded = NonNullListConsumer.ONE;

    /**
     * Clears the loading flag and passes items to the current callback. It then swaps in
     * NonNullListConsumer.ZERO, so a later finishLoad never reaches the same callback again.
     */
    public final void finishLoad() {
        synchronized (Boolean.valueOf(this.isLoading)) {
            this.isLoading = false;
        }
        this.logger.debug(LogMessageSupplier.loadDoneInvoke);
        this.onLoaded.invoke(this.items);
        this.onLoaded = NonNullListConsumer.ZERO;
    }

    /**
     * Must precede finishLoad, which resets the flag to false.
     */
    public final void markLoading() {
        synchronized (Boolean.valueOf(this.isLoading)) {
            this.isLoading = true;
        }
    }

    public abstract void startLoad(FragmentActivity activity, ListLoader<T> listLoader);
}
