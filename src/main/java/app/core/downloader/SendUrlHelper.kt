package app.core.downloader

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.media.util.Logger
import browser.app.core.BrowserHost
import unnamed.LogMessageSupplier

/**
 * Hands an address to the built-in browser and opens it. statusViewProvider gives the browser
 * screen's parser panel while one is shown.
 */
object SendUrlHelper {
    var statusViewProvider: Function0<Any?> = { null }
    var url: String = ""
    private val logger = Logger("SendUrl")

    /**
     * Opens the browser screen on url, or on its home page when url is null or blank.
     */
    fun send(context: Context, url: String?) {
        this.url = url ?: ""
        logger.log(LogMessageSupplier.sendUrlStart)
        val intent = BrowserHost.intentFor(context, url)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
