/*
 * Implemented as a Kotlin function type so that ResponseConsumer can call it as handler(body); the
 * body is forwarded unchanged.
 */
package org.app.main.task

import org.app.main.callback.RequestCallback

/**
 * Hands a response body to its callback.
 */
class ResponseHandler(private val callback: RequestCallback) : (String) -> Unit {
    override fun invoke(body: String) {
        callback.onResponse(body)
    }
}
