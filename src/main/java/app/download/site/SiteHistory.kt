/*
 * Writes one preference entry per website, mapping it to a directory, in the website_history file;
 * the preferences are opened lazily on the first save.
 */
package app.download.site

import android.content.Context
import app.media.settings.AppSettingsHolder

/**
 * Remembers, per website, the folder its last download went to (kept in SharedPreferences).
 */
class SiteHistory {

    private val prefs by lazy {
        AppSettingsHolder.getContext().getSharedPreferences("website_history", Context.MODE_PRIVATE)
    }

    fun save(website: String, directory: String) {
        // A blank website is ignored.
        if (website.isBlank()) return
        prefs.edit().putString(website, directory).apply()
    }

    companion object {
        @JvmField
        val instance = SiteHistory()
    }
}
