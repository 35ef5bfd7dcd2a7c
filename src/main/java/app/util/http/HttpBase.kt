/*
 * Keeps a base URL and provides a static MD5 helper, which Java code calls directly through
 * JvmStatic.
 */
package app.util.http

import java.security.MessageDigest

/**
 * The base address of an HTTP service, and the MD5 hash the app uses for ids and config checks.
 */
class HttpBase(val baseUrl: String) {
    /**
     * %02x prints a Byte as unsigned, so -1 becomes ff and every byte gives exactly two digits.
     */
    companion object {
        /** The MD5 of text's UTF-8 bytes as 32 lower-case hex digits. */
        @JvmStatic
        fun hash(text: String): String =
            MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
                .joinToString("") { String.format("%02x", it) }
    }
}
