/*
 * format chooses by runtime type. A Number goes through the default locale's NumberFormat, so
 * 1234567 may print as 1,234,567 or 1.234.567.
 */
package com.app.common.util

import java.text.NumberFormat

/**
 * Text forms of values: numbers with digit grouping, anything else as its string, null as "".
 */
object CommonUtil {
    fun format(raw: Any?): String = when (raw) {
        null -> ""
        is Number -> NumberFormat.getInstance().format(raw)
        else -> raw.toString()
    }
}
