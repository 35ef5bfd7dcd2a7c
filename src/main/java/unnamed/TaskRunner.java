/*
 * An RxJava Action whose kind picks one of eleven tasks. The tasks load ad-block hosts from an
 * asset file, log allow-list changes, empty the bookmark, download or history table, deliver a
 * deferred value, delete a cached file, clear an in-memory cache, or show a snackbar once cookies
 * or history are cleared. owner is cast to the type that case needs. Any throwable from a task is
 * rethrown unchanged through sneakyThrow, so callers see the original exception.
 */
package unnamed;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Iterator;

import com.file.downloader.free.idm.adm.R;

import io.reactivex.functions.Action;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import web.browser.app.Utils;
import web.browser.app.adblock.HostsAdBlocker;
import web.browser.app.adblock.allowlist.SessionAllowListModel;
import web.browser.app.database.bookmark.BookmarkDatabase;
import web.browser.app.database.downloads.DownloadsDatabase;
import web.browser.app.database.history.HistoryDatabase;
import web.browser.app.dialog.DeferredCallback;
import web.browser.app.settings.fragment.CookiesClearedCallback;
import web.browser.app.settings.fragment.HistoryClearedCallback;
import web.browser.app.storage.files.CachedFile;
import web.browser.app.store.MemoryCache;

public final class TaskRunner implements Action {
    public final int kind;
    public final Object owner;

    public TaskRunner(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0:
                    // The hosts asset is read line by line. Parsed hosts gather in found and are
                    // added to the blocker only after the whole file has been read, so a read
                    // failure adds none of them.
                    Reader reader = new InputStreamReader(((HostsAdBlocker) this.owner).application.getAssets().open("hosts.txt"));
                    StringBuilder line = new StringBuilder();
                    long start = System.currentTimeMillis();
                    ArrayList<String> found = new ArrayList<>(1);
                    try {
                        // reader is always an InputStreamReader, so it is wrapped in a
                        // BufferedReader with an 8192-character buffer.
                        BufferedReader bufferedReader = reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader(reader, 8192);
                        try {
                            Iterator it = TextStreamsKt.lineSequence(bufferedReader).iterator();
                            while (it.hasNext()) {
                                String text = (String) it.next();
                                // Each line goes through the shared lineParser, which appends any
                                // hosts it finds to found.
                                if (text != null) {
                                    // Each line is parsed alone. line is cleared after every parse,
                                    // so lines never run together.
                                    line.append(text);
                                    HostsAdBlocker.lineParser.collect(line, found);
                                    line.setLength(0);
                                } else {
                                    Intrinsics.checkNotNullParameter(null, "it");
                                    throw null;
                                }
                            }
                        } catch (Throwable readFailure) {
                            CloseableKt.closeFinally((Closeable) bufferedReader, readFailure);
                            throw readFailure;
                        }
                        // The closeFinally calls close the reader much as Kotlin's use does. On
                        // failure, a close error is attached to the original throwable, which is
                        // then rethrown. The outer reader is closed again after the buffered one,
                        // and closing a stream that is already closed has no effect.
                        CloseableKt.closeFinally((Closeable) bufferedReader, (Throwable) null);
                    } catch (Throwable failure) {
                        CloseableKt.closeFinally((Closeable) reader, failure);
                        throw failure;
                    }
                    // The logged time runs from before the file was opened until after all hosts
                    // were added, for example 45 ms.
                    CloseableKt.closeFinally((Closeable) reader, (Throwable) null);
                    ((HostsAdBlocker) this.owner).hosts.addAll(found);
                    StringBuilder message = new StringBuilder();
                    message.append("Loaded ad list in: ");
                    message.append(System.currentTimeMillis() - start);
                    message.append(" ms");
                    ((HostsAdBlocker) this.owner).logger.log("AdBlock", message.toString());
                    return;
                // Kinds 1 and 2 only write a log entry; no database work happens here.
                case 1:
                    ((SessionAllowListModel) this.owner).logger.log("SessionAllowListModel", "whitelist item added to database");
                    return;
                case 2:
                    ((SessionAllowListModel) this.owner).logger.log("SessionAllowListModel", "whitelist item removed from database");
                    return;
                case 3:
                    SQLiteDatabase bookmarkDatabase = BookmarkDatabase.database((BookmarkDatabase) this.owner);
                    // A null where clause deletes every row of the table, and the database handle
                    // is closed right after. Kinds 4 and 5 do the same for the download and
                    // history tables.
                    bookmarkDatabase.delete("bookmark", null, null);
                    bookmarkDatabase.close();
                    return;
                case 4:
                    SQLiteDatabase downloadsDatabase = DownloadsDatabase.database((DownloadsDatabase) this.owner);
                    downloadsDatabase.delete("download", null, null);
                    downloadsDatabase.close();
                    return;
                case 5:
                    SQLiteDatabase historyDatabase = HistoryDatabase.database((HistoryDatabase) this.owner);
                    historyDatabase.delete("history", null, null);
                    historyDatabase.close();
                    return;
                case 6:
                    DeferredCallback deferredCallback = (DeferredCallback) this.owner;
                    // The stored value is passed to the stored callback on whatever thread runs
                    // this Action.
                    deferredCallback.callback.invoke(deferredCallback.value);
                    return;
                case 7:
                    File file = ((CachedFile) this.owner).getFile();
                    // The file is deleted only if it exists, and the result of delete is not
                    // checked.
                    if (file.exists()) {
                        file.delete();
                        return;
                    }
                    return;
                // All three collections of the memory cache are emptied together.
                case 8:
                    ((MemoryCache) this.owner).entries.clear();
                    ((MemoryCache) this.owner).keys.clear();
                    ((MemoryCache) this.owner).pending.clear();
                    return;
                case 9:
                    // A fragment without an activity fails the "activity" null check before any
                    // snackbar is shown. Kind 10 does the same with the history message.
                    Activity activity = ((CookiesClearedCallback) this.owner).fragment.getActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "activity");
                    Utils.showSnackbar(activity, R.string.message_cookies_cleared);
                    return;
                case 10:
                    Activity host = ((HistoryClearedCallback) this.owner).fragment.getActivity();
                    Intrinsics.checkNotNullExpressionValue(host, "activity");
                    Utils.showSnackbar(host, R.string.message_clear_history);
                    return;
                default:
                    throw null;
            }
        } catch (Throwable thrown) {
            // Checked and unchecked throwables alike leave run unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable be thrown without being declared.
        throw (T) thrown;
    }
}
