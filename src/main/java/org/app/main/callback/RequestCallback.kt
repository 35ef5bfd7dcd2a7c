/*
 * ResponseHandler calls onResponse with the body string it receives.
 */
package org.app.main.callback

/**
 * Receives the body of an HTTP response.
 */
interface RequestCallback {
    fun onResponse(body: String)
}
