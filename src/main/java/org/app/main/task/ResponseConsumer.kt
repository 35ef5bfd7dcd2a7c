/*
 * Part of a chain: the RxJava Consumer passes the body to ResponseHandler, which in turn passes it
 * to a RequestCallback.
 */
package org.app.main.task

import io.reactivex.functions.Consumer

/**
 * The RxJava consumer of a response body; it passes the body to the handler.
 */
class ResponseConsumer(private val handler: ResponseHandler) : Consumer<String> {
    override fun accept(body: String) {
        handler(body)
    }
}
