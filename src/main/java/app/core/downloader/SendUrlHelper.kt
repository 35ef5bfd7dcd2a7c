/*
 * Process-wide mutable state shared by the browser screen and the parser; statusViewProvider
 * returns null until it is replaced.
 */
package app.core.downloader

/**
 * The address last handed to the built-in browser, and the provider of the browser screen's parser
 * panel while one is shown.
 */
object SendUrlHelper {
    var statusViewProvider: Function0<Any?> = { null }
    var url: String = ""
}
