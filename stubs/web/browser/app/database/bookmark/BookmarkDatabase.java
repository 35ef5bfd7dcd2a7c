package web.browser.app.database.bookmark;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import web.browser.app.database.BookmarkItem;

/**
 * Stand-in for the built-in browser's bookmark store (the outside browser is not part of this
 * project): one SQLite table "bookmark" (url, title, folder, position). Values go in as parameters.
 */
public final class BookmarkDatabase extends SQLiteOpenHelper {
    public BookmarkDatabase(Context context) {
        super(context, "bookmarkManager", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE bookmark (id INTEGER PRIMARY KEY, url TEXT, title TEXT, folder TEXT, position INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    public static SQLiteDatabase database(BookmarkDatabase bookmarks) {
        return bookmarks.getWritableDatabase();
    }

    public static ContentValues toContentValues(BookmarkDatabase bookmarks, BookmarkItem item) {
        ContentValues values = new ContentValues(4);
        values.put("url", item.url);
        values.put("title", item.title);
        values.put("folder", item.folder);
        values.put("position", item.position);
        return values;
    }

    /**
     * The same address with its trailing slash added or removed.
     */
    public String alternateUrl(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url + "/";
    }

    public boolean isBookmark(String url) {
        try (Cursor cursor = getDatabase().query("bookmark", new String[]{"url"}, "url=? OR url=?",
                new String[]{url, alternateUrl(url)}, null, null, null, "1")) {
            return cursor.getCount() > 0;
        }
    }

    public void addBookmark(BookmarkItem item) {
        getDatabase().insert("bookmark", null, toContentValues(this, item));
    }

    public void deleteBookmark(String url) {
        getDatabase().delete("bookmark", "url=? OR url=?", new String[]{url, alternateUrl(url)});
    }

    /**
     * The bookmarks of one folder ("" is the root), in position order.
     */
    public List<BookmarkItem> bookmarksInFolder(String folder) {
        List<BookmarkItem> items = new ArrayList<>();
        try (Cursor cursor = getDatabase().query("bookmark", new String[]{"url", "title", "folder", "position"},
                "folder=?", new String[]{folder == null ? "" : folder}, null, null, "position, title")) {
            while (cursor.moveToNext()) {
                items.add(new BookmarkItem(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3)));
            }
        }
        return items;
    }

    public List<String> folders() {
        List<String> folders = new ArrayList<>();
        try (Cursor cursor = getDatabase().query(true, "bookmark", new String[]{"folder"}, "folder<>?",
                new String[]{""}, null, null, "folder", null)) {
            while (cursor.moveToNext()) {
                folders.add(cursor.getString(0));
            }
        }
        return folders;
    }
}
