/*
 * Sorts by a key chosen from kind, using Kotlin's compareValues, which treats null as smaller than
 * any value. The class comment already lists the keys. Swapping the arguments makes the order
 * descending; kind 0 alone keeps ascending order. Any kind outside 0 to 4 throws
 * NullPointerException.
 */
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
 * Kind 0 compares bookmark URLs in argument order (first, second). Kinds 1 to 4 pass (second,
 * first), so their order is reversed. They compare directory lastModified, entity time, file
 * lastModified and constructor parameter count.
 */
public final class KindComparator<T> implements Comparator<T> {
    public final int kind;

    public KindComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(T first, T second) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        if (kind != 4) {
                            throw null;
                        }
                        // Kind 4 puts constructors with more parameters first: for counts 3 and 1,
                        // compare(c3, c1) is compareValues(1, 3), which gives -1, so c3 sorts
                        // ahead.
                        Constructor constructor = (Constructor) second;
                        Intrinsics.checkNotNullExpressionValue(constructor, "it");
                        Integer parameterCount = constructor.getParameterTypes().length;
                        Constructor constructor2 = (Constructor) first;
                        Intrinsics.checkNotNullExpressionValue(constructor2, "it");
                        return ComparisonsKt.compareValues(parameterCount, Integer.valueOf(constructor2.getParameterTypes().length));
                    }
                    // Files modified at 200 come before those modified at 100: compare(f100, f200)
                    // is compareValues(200, 100), which gives 1.
                    return ComparisonsKt.compareValues(Long.valueOf(((File) second).lastModified()), Long.valueOf(((File) first).lastModified()));
                }
                return ComparisonsKt.compareValues(Long.valueOf(((FileEntity) second).getTime()), Long.valueOf(((FileEntity) first).getTime()));
            }
            return ComparisonsKt.compareValues(Long.valueOf(((FolderItem) second).lastModified), Long.valueOf(((FolderItem) first).lastModified));
        }
        // Kind 0 orders URLs by String natural order, and a null url sorts before every other URL.
        return ComparisonsKt.compareValues((Comparable) ((BookmarkItem) first).url, (Comparable) ((BookmarkItem) second).url);
    }
}
