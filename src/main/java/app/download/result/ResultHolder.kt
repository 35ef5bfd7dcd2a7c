/*
 * toString returns name, so widgets that print the items show the media name.
 */
package app.download.result

/**
 * One media address the page parser found on a page. The sizes stay -1 until they are known.
 */
class ResultHolder(
    val url: String,
    val name: String,
    val pageUrl: String
) {
    var fileSize = -1L
    var regainedSize = -1L

    override fun toString(): String = name
}
