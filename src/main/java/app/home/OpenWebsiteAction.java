/*
 * Opens the website recorded on a file entry through DataSource. Only the item is kept, and an
 * item that is not a FileEntity fails the cast.
 */
package app.home;

import android.view.View;

import app.download.DataSource;
import com.lanmetec.downloader.room.FileEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenWebsiteAction extends Lambda<Object> implements Function0<Object> {
    public final Object item;

    @Override
    public Object invoke() {
        DataSource.INSTANCE.openWebsite(((FileEntity) this.item).getWebsite());
        return Unit.INSTANCE;
    }

    public OpenWebsiteAction(ItemClickListener itemClickListener, Object item, View view, int position) {
        super(0);
        this.item = item;
    }
}
