package web.browser.app.database.downloads;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import web.browser.app.database.DownloadEntry;

/**
 * Stand-in for the built-in browser's download list (the outside browser is not part of this
 * project): one SQLite table "download" (url, title, size). Values go in as parameters.
 */
public final class DownloadsDatabase extends SQLiteOpenHelper {
    public DownloadsDatabase(Context context) {
        super(context, "downloadManager", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE download (id INTEGER PRIMARY KEY, url TEXT, title TEXT, size TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static SQLiteDatabase database(DownloadsDatabase downloads) {
        return downloads.getWritableDatabase();
    }

    public void addDownload(DownloadEntry entry) {
        ContentValues values = new ContentValues(3);
        values.put("url", entry.url);
        values.put("title", entry.title);
        values.put("size", entry.contentSize);
        getWritableDatabase().insert("download", null, values);
    }

    /**
     * Every download, newest first, read when subscribed.
     */
    public Single<List<DownloadEntry>> getAllDownloads() {
        return Single.fromCallable(() -> {
            List<DownloadEntry> entries = new ArrayList<>();
            try (Cursor cursor = getWritableDatabase().query("download", new String[]{"url", "title", "size"},
                    null, null, null, null, "id DESC")) {
                while (cursor.moveToNext()) {
                    entries.add(new DownloadEntry(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
                }
            }
            return entries;
        });
    }
}
