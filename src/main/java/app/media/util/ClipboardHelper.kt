/*
 * Puts plain text on the system clipboard through a clipboard manager that is fetched from the app
 * context on first use and cached after that. Clearing works by copying an empty string over the
 * current clip.
 */
package app.media.util

import app.media.settings.AppSettingsHolder
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardHelper {

    fun copyText(text: String) {
        val clipData = ClipData.newPlainText(null, text)
        getClipboardManager()?.setPrimaryClip(clipData)
    }

    fun clearClipboard() {
        copyText("")
    }

    private var clipboardManager: ClipboardManager? = null
    val context by lazy {
        AppSettingsHolder.getContext()
    }

    fun getClipboardManager(): ClipboardManager? {
        if (clipboardManager == null) {
            // The cast assumes the clipboard service exists for this context.
            clipboardManager = AppSettingsHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        }
        return clipboardManager
    }
}
