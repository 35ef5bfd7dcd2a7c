/*
 * Holds one download record. Six constructor fields identify it, and the body fields hold its
 * state. equals and hashCode use only those six, copy(entity) moves the state fields from another
 * record into this one, and toString renders the record as JSON through Gson.
 */
package com.lanmetec.downloader.room

import java.io.IOException
import java.io.StringWriter

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.internal.Streams

data class FileEntity(
    var title: String,
    var url: String,
    var cover: String,
    var website: String,
    var directory: String,
    var filename: String
) {
    var uid = 0L
    var done = false
    var pause = false
    var length = -1L
    var time = -1L
    var duration = 0L
    var flag = ""
    var tag = ""
    var json = ""
    var var1 = ""
    var var2 = ""

    /**
     * Unlike the generated data-class copy, this changes and returns this; uid and the six
     * constructor fields are left as they were.
     */
    fun copy(entity: FileEntity): FileEntity {
        done = entity.done
        pause = entity.pause
        length = entity.length
        time = entity.time
        duration = entity.duration
        flag = entity.flag
        tag = entity.tag
        json = entity.json
        var1 = entity.var1
        var2 = entity.var2
        return this
    }

    /**
     * Serializes the record through Gson into the StringWriter; an IOException from the writer is
     * rethrown as Gson's unchecked JsonIOException.
     */
    override fun toString(): String {
        val gson = Gson()
        val writer = StringWriter()
        try {
            gson.toJson(this, FileEntity::class.java, gson.newJsonWriter(Streams.writerForAppendable(writer)))
        } catch (e: IOException) {
            throw JsonIOException(e)
        }
        return writer.toString()
    }

    /**
     * Only the constructor fields count, so records that differ in uid or state are still equal
     * when these six match.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is FileEntity -> title == other.title && this.url == other.url && cover == other.cover && website == other.website && directory == other.directory && filename == other.filename
            else -> false
        }
    }

    /**
     * Mirrors equals with the 31-multiplier chain; because these fields are var, changing one
     * after the record is stored in a hash-based collection leaves it filed under its old hash.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + cover.hashCode()
        result = 31 * result + website.hashCode()
        result = 31 * result + directory.hashCode()
        result = 31 * result + filename.hashCode()
        return result
    }
}
