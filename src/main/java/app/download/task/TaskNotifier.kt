/*
 * Shows a short toast with the file name on the app context; a null, empty or blank name shows
 * nothing.
 */
package app.download.task

import android.widget.Toast
import app.media.settings.AppSettingsHolder

/** Tells the user a download has finished. */
object TaskNotifier {
    fun show(name: String?) {
        if (name.isNullOrBlank()) return
        Toast.makeText(AppSettingsHolder.getContext(), "$name downloaded", Toast.LENGTH_SHORT).show()
    }
}
