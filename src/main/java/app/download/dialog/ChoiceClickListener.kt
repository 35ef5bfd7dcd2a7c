/*
 * Turns a tapped choice label into a connection count on DownloadTaskDialog.instance, then redraws
 * the choices from that count.
 */
package app.download.dialog

import android.view.View
import android.widget.TextView

internal class ChoiceClickListener(
    private val updater : ChoiceTextUpdater,
    index: Int,
    selected : Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val textView = view as TextView
        val text = textView.text.toString()
        DownloadTaskDialog.instance.run {
            // A one-character label such as "4" parses to 4; any longer label gives 0.
            connectionCount = if (text.length < 2) {
                text.toInt()
            } else 0
        }
        updater.updateSelection(DownloadTaskDialog.instance.connectionCount)
    }
}
