/*
 * Pairs a raw value with a mutable Holder whose text stays empty until something sets it.
 */
package com.app.common.util

/**
 * A raw value and the holder its text form goes to.
 */
class FormattedValue(val holder: Holder, val raw: Any?) {
    class Holder {
        var value: String = ""
    }
}
