/*
 * Performs one deferred database write as an RxJava Action, with the kind set at construction
 * choosing which. Kind 0 rewrites a bookmark row found by its url. Kind 1 moves every bookmark
 * from one folder to another. Kind 2 records a visit in the history table, updating an existing
 * row or adding a new entry. The store, value and key fields are untyped and are cast for the
 * chosen kind on each run, and any other kind throws NullPointerException.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.Closeable;

import kotlin.io.CloseableKt;

import io.reactivex.functions.Action;
import web.browser.app.database.BookmarkItem;
import web.browser.app.database.HistoryEntry;
import web.browser.app.database.bookmark.BookmarkDatabase;
import web.browser.app.database.history.HistoryDatabase;

public final class BookmarkWriteTask implements Action {
    public final int kind;
    public final Object store;
    public final Object value;
    public final Object key;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BookmarkDatabase bookmarks = (BookmarkDatabase) this.store;
                // The value bookmark supplies the new column values, while the key bookmark's url
                // selects the row to overwrite.
                ContentValues contentValues = BookmarkDatabase.toContentValues(bookmarks, (BookmarkItem) this.value);
                String url = ((BookmarkItem) this.key).url;
                if (bookmarks.getDatabase().update("bookmark", contentValues, "url=?", new String[]{url}) == 0) {
                    // Nothing matched the url as given, so try its converted form
                    String convertedUrl = bookmarks.alternateUrl(url);
                    // The retry's row count is not checked, so when neither form of the url
                    // matches, no row changes and no error is raised.
                    bookmarks.getDatabase().update("bookmark", contentValues, "url=?", new String[]{convertedUrl});
                }
                return;
            case 1:
                ContentValues folderValues = new ContentValues(1);
                folderValues.put("folder", (String) this.value);
                // The value is the new folder name and the key the old one; every row whose folder
                // equals the key is moved, and nothing changes when no row has it.
                BookmarkDatabase.database((BookmarkDatabase) this.store).update("bookmark", folderValues, "folder=?", new String[]{(String) this.key});
                return;
            case 2:
                ContentValues historyValues = new ContentValues();
                String title = (String) this.value;
                // A null title is stored as an empty string, and the same empty title goes into a
                // newly added entry.
                if (title == null)
                    title = "";
                historyValues.put("title", title);
                historyValues.put("time", Long.valueOf(System.currentTimeMillis()));
                HistoryDatabase history = (HistoryDatabase) this.store;
                // Asks for at most one url column, so the cursor only tests whether the url
                // already has a history row.
                Cursor cursor = HistoryDatabase.database(history).query(false, "history", new String[]{"url"}, "url = ?", new String[]{(String) this.key}, null, null, null, "1");
                Throwable failure = null;
                try {
                    // Update the existing entry for this url, or add a new one
                    if (cursor.getCount() > 0) {
                        SQLiteDatabase database = HistoryDatabase.database(history);
                        // This updates every row with the url, not only the one row the query
                        // returned.
                        database.update("history", historyValues, "url = ?", new String[]{(String) this.key});
                    } else {
                        // The insert path reads the clock again here, so its time can differ
                        // slightly from the one put into historyValues.
                        history.addHistoryEntry(new HistoryEntry((String) this.key, title, System.currentTimeMillis()));
                    }
                } catch (Throwable e) {
                    failure = e;
                    throw e;
                } finally {
                    // closeFinally closes the cursor on every exit; when the body threw, a failure
                    // in close is added as suppressed to that error instead of replacing it.
                    CloseableKt.closeFinally((Closeable) cursor, failure);
                }
                return;
            default:
                throw null;
        }
    }

    public BookmarkWriteTask(int kind, Object store, Object value, Object key) {
        this.kind = kind;
        this.store = store;
        this.value = value;
        this.key = key;
    }
}
