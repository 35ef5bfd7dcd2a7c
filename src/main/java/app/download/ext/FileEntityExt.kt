/*
 * Thin Kotlin wrappers over FileEntityUtils; for any string, isInvalidUrl is the negation of
 * isUrl.
 */
package app.download.ext

import com.helper.core.misc.FileEntityUtils
import com.lanmetec.downloader.room.FileEntity

/** The FileEntityUtils helpers as Kotlin extensions. */
fun FileEntity.getPath(): String = FileEntityUtils.getPath(this)

fun String.isUrl(): Boolean = FileEntityUtils.isValidUrl(this)

fun String.isInvalidUrl(): Boolean = !FileEntityUtils.isValidUrl(this)

/** Throws when the entity has no file to act on; returns it otherwise. */
fun FileEntity.checkEntity(): FileEntity {
    // require throws IllegalArgumentException for an empty or whitespace-only filename, and the
    // entity's text goes into the message.
    require(filename.isNotBlank()) { "entity has no file name: $this" }
    return this
}
