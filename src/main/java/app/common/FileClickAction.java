/*
 * A five-argument callback taking the adapter, item, view, position and long-press flag, whose
 * behaviour is chosen by kind. For kind 1, the item's runtime type picks the path: a FileEntity
 * passes straight through, a HistoryItem is turned into a FileEntity first, and a FolderItem is
 * toggled through ItemClickListener. target is cast to PlayListFragment only inside the branch
 * that uses it, so a wrong target type fails only when such a row is tapped.
 */
package app.common;

import android.view.View;

import com.helper.core.misc.FileEntityUtils;
import com.lanmetec.downloader.room.FileEntity;

import java.io.File;

import app.download.adapter.BaseItemAdapter;
import app.home.ItemClickListener;
import app.home.PlayListFragment;
import app.items.FolderItem;
import app.items.HistoryItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;

/**
 * Row selection handlers by kind. Kind 1 is a play-list page's: a tapped file, or the file of a
 * tapped history row (with its URL to fall back on), goes to the page's onFileClick; a folder row
 * opens or closes in place; other rows and long presses do nothing here.
 */
public final class FileClickAction extends Lambda<Unit> implements Function5<BaseItemAdapter<?, ?>, Object, View, Integer, Boolean, Unit> {
    public final int kind;
    public final Object target;

    public FileClickAction(int kind, Object target) {
        super(5);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(BaseItemAdapter<?, ?> adapter, Object item, View view, Integer position, Boolean longClick) {
        if (kind != 1) {
            throw new NullPointerException();
        }
        if (longClick) {
            return Unit.INSTANCE;
        }
        if (item instanceof FileEntity) {
            ((PlayListFragment) target).onFileClick.invoke((FileEntity) item);
        } else if (item instanceof HistoryItem) {
            HistoryItem history = (HistoryItem) item;
            // The entity is built from the file at history.path. Title and url come from the
            // history row with null mapped to "", so onFileClick never receives a null title or
            // url from this path.
            FileEntity entity = FileEntityUtils.fromFile(new File(history.path));
            entity.setTitle(history.title == null ? "" : history.title);
            entity.setUrl(history.url == null ? "" : history.url);
            ((PlayListFragment) target).onFileClick.invoke(entity);
        } else if (item instanceof FolderItem) {
            ItemClickListener.toggleFolder((PlayListFragment) target, (FolderItem) item);
        }
        return Unit.INSTANCE;
    }
}
