package web.browser.app.database.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import web.browser.app.database.HistoryEntry;

/**
 * Stand-in for the built-in browser's history store (the outside browser is not part of this
 * project): one SQLite table "history" (url, title, time). Values go in as parameters.
 */
public final class HistoryDatabase extends SQLiteOpenHelper {
    public HistoryDatabase(Context context) {
        super(context, "historyManager", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY, url TEXT, title TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static SQLiteDatabase database(HistoryDatabase history) {
        return history.getWritableDatabase();
    }

    public void addHistoryEntry(HistoryEntry entry) {
        ContentValues values = new ContentValues(3);
        values.put("url", entry.url);
        values.put("title", entry.title);
        values.put("time", entry.lastTimeVisited);
        getWritableDatabase().insert("history", null, values);
    }

    /**
     * The stored visits, the latest first.
     */
    public List<HistoryEntry> allHistoryEntries() {
        List<HistoryEntry> entries = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("history", new String[]{"url", "title", "time"}, null, null, null, null, "time DESC")) {
            while (cursor.moveToNext()) {
                entries.add(new HistoryEntry(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
            }
        }
        return entries;
    }
}
