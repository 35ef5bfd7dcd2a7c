/*
 * Drives one TextView as a toggle against the browser's bookmark database. update sets the label
 * from the current state and installs a click handler bound to that title and URL. The handler
 * adds or removes the bookmark, then calls update again, so after a click the label matches the
 * database. The button does nothing until update has run once.
 */
package app.bookmark

import android.view.View
import android.widget.TextView
import app.media.util.Logger
import unnamed.LogMessageSupplier2
import web.browser.app.BrowserServices
import web.browser.app.database.BookmarkItem

/**
 * The bookmark button of the browser's parser panel: it adds the current page to the browser's
 * bookmarks, or removes it when it is there already.
 */
class BookmarkPanel(private val button: TextView) {
    private val logger = Logger("BookmarkPanel")

    fun update(title: String, url: String) {
        val bookmarks = BrowserServices.get(button.context).bookmarkDatabase
        // The database is asked on every update, so a bookmark changed elsewhere shows correctly
        // the next time update runs.
        button.text = if (bookmarks.isBookmark(url)) "Unbookmark" else "Bookmark"
        button.setOnClickListener(BookmarkClickHandler(title, url))
    }

    inner class BookmarkClickHandler(val title: String, val url: String) : View.OnClickListener {
        override fun onClick(view: View) {
            val bookmarks = BrowserServices.get(view.context).bookmarkDatabase
            if (bookmarks.isBookmark(url)) {
                logger.log(LogMessageSupplier2(LogMessageSupplier2.BOOKMARK_BUTTON_CLICKED_DELETE, this))
                bookmarks.deleteBookmark(url)
            } else {
                logger.log(LogMessageSupplier2(LogMessageSupplier2.BOOKMARK_BUTTON_CLICKED_ADD, this))
                bookmarks.addBookmark(BookmarkItem(url, title, "", 0))
            }
            update(title, url)
        }
    }
}
