package com.app.common.util.hash

import app.util.http.HttpBase

/** Short stable names for text (the URL prefix of a direct-file download's file name). */
object HashUtil {
    /** The MD5 of text, as 32 lowercase hex digits. */
    fun hash(text: String): String = HttpBase.hash(text)
}
