/*
 * Relabels every child of the container by its index and gives each a ChoiceClickListener, which
 * calls back into updateSelection after a tap.
 */
package app.download.dialog

import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.file.downloader.free.idm.adm.R
import app.media.util.IconHelper

internal class ChoiceTextUpdater(
    dialogCreator: DialogCreator,
    titleEdit: EditText,
    private val container: ViewGroup
): (Int) -> Unit{
    override fun invoke(selected: Int) {
        updateSelection(selected)
    }
    fun updateSelection(selected: Int) {
        val count = container.childCount
        for (index in 0 until count) {
            val textView = container.getChildAt(index) as TextView
            val prefix = IconHelper.getString(R.string.dlg_download_auto)
            // Index 0 becomes the auto label; for index 3 the text is "3".
            textView.text = index.toString().replace("0", prefix)
            // The current choice is disabled so it cannot be tapped again; for example, selected 2
            // leaves child 2 disabled.
            textView.isEnabled = index != selected
            textView.setOnClickListener(
                ChoiceClickListener(
                    updater = this,
                    index = index,
                    selected = selected,
                )
            )
        }
    }
}
