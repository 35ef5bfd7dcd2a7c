package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lanmetec.downloader.room.FileEntity;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import app.items.FolderItem;
import web.browser.app.database.BookmarkItem;

/**
 * Kind 0 compares bookmark URLs in argument order (t, t2). Kinds 1 to 4 pass (t2, t), so their
 * order is reversed. They compare directory lastModified, entity time, file lastModified and
 * constructor parameter count.
 */
public final class KindComparator<T> implements Comparator<T> {
    public final int kind;

    public KindComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(T t, T t2) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            // Any kind above 4 throws NullPointerException.
                            throw null;
                        }
                        Constructor constructor = (Constructor) t2;
                        Intrinsics.checkNotNullExpressionValue(constructor, "it");
                        Integer valueOf = constructor.getParameterTypes().length;
                        Constructor constructor2 = (Constructor) t;
                        Intrinsics.checkNotNullExpressionValue(constructor2, "it");
                        return ComparisonsKt.compareValues(valueOf, Integer.valueOf(constructor2.getParameterTypes().length));
                    }
                    return ComparisonsKt.compareValues(Long.valueOf(((File) t2).lastModified()), Long.valueOf(((File) t).lastModified()));
                }
                return ComparisonsKt.compareValues(Long.valueOf(((FileEntity) t2).getTime()), Long.valueOf(((FileEntity) t).getTime()));
            }
            return ComparisonsKt.compareValues(Long.valueOf(((FolderItem) t2).lastModified), Long.valueOf(((FolderItem) t).lastModified));
        }
        return ComparisonsKt.compareValues((Comparable) ((BookmarkItem) t).url, (Comparable) ((BookmarkItem) t2).url);
    }
}
