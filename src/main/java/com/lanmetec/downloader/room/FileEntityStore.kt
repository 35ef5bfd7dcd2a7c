/*
 * Stores FileEntity records in one SQLite table through a plain SQLiteOpenHelper. FileEntityStore
 * opens FileDatabase lazily on the context from AppSettingsHolder, so that holder must be
 * initialised before the first call. FileDatabase owns a single FileDao, which turns entities into
 * ContentValues and reads cursors back into entities. Booleans are stored as 0 and 1, and uid is
 * the row id that SQLite assigns.
 */
package com.lanmetec.downloader.room

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.media.settings.AppSettingsHolder
import app.media.util.Logger

/**
 * The FileEntity records, kept in one SQLite table. Reached as DownloadRepository.database
 * (logger, appDatabase.fileDao()) and, from Java, as FileEntityStore.INSTANCE.
 */
object FileEntityStore {
    @JvmField
    val logger = Logger("FileEntityStore")

    /** Opened on first use, on the application context. */
    val appDatabase: FileDatabase by lazy { FileDatabase(AppSettingsHolder.getContext()) }

    fun fileDao(): FileDao = appDatabase.fileDao()

    /** The stored row of an entity (looked up by uid, then by file name), or the entity itself. */
    fun toRecord(entity: FileEntity): FileEntity {
        // Example: an entity with uid 0 and filename a.mp4 skips the uid lookup and gets the
        // oldest row named a.mp4, or itself if there is none. An entity whose uid row is gone also
        // falls back to the file name.
        val dao = fileDao()
        return (if (entity.uid > 0) dao.findByUid(entity.uid) else null)
            ?: dao.findByFilename(entity.filename) ?: entity
    }

    fun delete(record: FileEntity) {
        logger.log { "delete $record" }
        // FileDao.delete matches by uid when the uid is positive and otherwise by file name, which
        // removes every row with that name.
        fileDao().delete(record)
    }
}

/**
 * onCreate runs only when file_entity.db does not exist yet, so the table layout below is what
 * every existing database already has.
 */
class FileDatabase(context: Context) : SQLiteOpenHelper(context, NAME, null, VERSION) {

    /**
     * Made with this helper, so every query goes through the helper's database.
     */
    private val dao = FileDao(this)

    fun fileDao(): FileDao = dao

    override fun onCreate(db: SQLiteDatabase) {
        // Every column except uid is NOT NULL. AUTOINCREMENT means SQLite never hands out a
        // deleted uid again.
        db.execSQL(
            "CREATE TABLE $TABLE (uid INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL, url TEXT NOT NULL, " +
                "cover TEXT NOT NULL, website TEXT NOT NULL, directory TEXT NOT NULL, filename TEXT NOT NULL, " +
                "done INTEGER NOT NULL, pause INTEGER NOT NULL, length INTEGER NOT NULL, time INTEGER NOT NULL, " +
                "duration INTEGER NOT NULL, flag TEXT NOT NULL, tag TEXT NOT NULL, json TEXT NOT NULL, " +
                "var1 TEXT NOT NULL, var2 TEXT NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        const val NAME = "file_entity.db"
        const val VERSION = 1
        const val TABLE = "FileEntity"
    }
}

/**
 * The queries the download code calls. Every value goes in as a parameter.
 */
class FileDao(private val helper: SQLiteOpenHelper) {

    /** Returns the new row id. */
    fun insert(entity: FileEntity): Long =
        helper.writableDatabase.insert(FileDatabase.TABLE, null, values(entity))

    /**
     * Matches by uid only; an entity with uid 0 matches no row, and the call returns 0.
     */
    fun update(entity: FileEntity): Int =
        helper.writableDatabase.update(FileDatabase.TABLE, values(entity), "uid = ?", arrayOf(entity.uid.toString()))

    fun delete(entity: FileEntity): Int =
        if (entity.uid > 0) {
            helper.writableDatabase.delete(FileDatabase.TABLE, "uid = ?", arrayOf(entity.uid.toString()))
        } else {
            deleteByFilename(entity.filename)
        }

    fun deleteByFilename(filename: String): Int =
        helper.writableDatabase.delete(FileDatabase.TABLE, "filename = ?", arrayOf(filename))

    /** Rows not yet completed, oldest first. */
    fun getDownloading(): List<FileEntity> = query("done = ?", arrayOf("0"), "uid ASC")

    /** Completed rows, newest first. */
    fun getDownloaded(): List<FileEntity> = query("done = ?", arrayOf("1"), "time DESC")

    /**
     * Ordered by uid, which with AUTOINCREMENT is the order the rows were inserted in.
     */
    fun getAll(): List<FileEntity> = query(null, null, "uid ASC")

    /**
     * Several rows may share a file name; the one with the smallest uid is returned.
     */
    fun findByFilename(filename: String): FileEntity? =
        query("filename = ?", arrayOf(filename), "uid ASC").firstOrNull()

    fun findByUid(uid: Long): FileEntity? = query("uid = ?", arrayOf(uid.toString()), null).firstOrNull()

    private fun query(selection: String?, args: Array<String>?, order: String?): List<FileEntity> {
        val result = ArrayList<FileEntity>()
        // Null columns reads every column; use closes the cursor even when read throws.
        helper.readableDatabase.query(FileDatabase.TABLE, null, selection, args, null, null, order).use {
            while (it.moveToNext()) {
                result.add(read(it))
            }
        }
        return result
    }

    private fun read(cursor: Cursor): FileEntity {
        // getColumnIndexOrThrow throws if a column is missing, so a missing column is never read
        // as a different one.
        fun text(column: String) = cursor.getString(cursor.getColumnIndexOrThrow(column))
        fun number(column: String) = cursor.getLong(cursor.getColumnIndexOrThrow(column))
        return FileEntity(text("title"), text("url"), text("cover"), text("website"), text("directory"), text("filename")).apply {
            uid = number("uid")
            // Stored as 0 or 1; any non-zero value reads back as true.
            done = number("done") != 0L
            pause = number("pause") != 0L
            length = number("length")
            time = number("time")
            duration = number("duration")
            flag = text("flag")
            tag = text("tag")
            json = text("json")
            var1 = text("var1")
            var2 = text("var2")
        }
    }

    private fun values(entity: FileEntity) = ContentValues().apply {
        // Left out for unsaved entities so that SQLite assigns the id on insert; for stored
        // entities the same uid is written back.
        if (entity.uid > 0) put("uid", entity.uid)
        put("title", entity.title)
        put("url", entity.url)
        put("cover", entity.cover)
        put("website", entity.website)
        put("directory", entity.directory)
        put("filename", entity.filename)
        put("done", if (entity.done) 1 else 0)
        put("pause", if (entity.pause) 1 else 0)
        put("length", entity.length)
        put("time", entity.time)
        put("duration", entity.duration)
        put("flag", entity.flag)
        put("tag", entity.tag)
        put("json", entity.json)
        put("var1", entity.var1)
        put("var2", entity.var2)
    }
}
