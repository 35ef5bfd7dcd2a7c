/*
 * One process-wide, insertion-ordered map. parsedResults hands out the live map itself, so callers
 * read and write it directly.
 */
package app.download.result

/**
 * The parser's results per page key, so a page already parsed is not parsed again.
 */
object ResultCache {
    private val results = LinkedHashMap<String, List<ResultHolder>>()

    @JvmStatic
    fun parsedResults(): MutableMap<String, List<ResultHolder>> = results
}
