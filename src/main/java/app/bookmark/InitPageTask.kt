/*
 * A Runnable for the browser screen's start. It reads the intent's data string through the Ref, so
 * it sees whatever intent the Ref holds when it runs, not when it was made.
 */
package app.bookmark

import android.content.Intent
import app.core.downloader.SendUrlHelper
import app.media.util.Logger
import browser.app.core.BrowserHost
import kotlin.jvm.internal.Ref
import unnamed.ActionLambda
import unnamed.LogMessageSupplier
import unnamed.LogMessageSupplier2

/**
 * Opens the browser screen's first page: the address handed to the screen, else its home
 * page. A later start without an address keeps the page that is open.
 */
class InitPageTask(val owner: BrowserHost, val intentRef: Ref.ObjectRef<Intent?>) : Runnable {
    override fun run() {
        logger.log(LogMessageSupplier2(LogMessageSupplier2.INIT_PAGE, this))
        val url = intentRef.element?.dataString
        // Returning here leaves SendUrlHelper.url untouched. With no address and no open page, the
        // home page opens and SendUrlHelper.url becomes "".
        if (url == null && owner.currentPage() != null) {
            return
        }
        SendUrlHelper.url = url ?: ""
        logger.log(LogMessageSupplier.sendUrlHandler)
        ActionLambda(1, owner.tabsController, url ?: BrowserHost.HOME_PAGE).invoke()
    }

    companion object {
        private val logger = Logger("InitPageTask")
    }
}
