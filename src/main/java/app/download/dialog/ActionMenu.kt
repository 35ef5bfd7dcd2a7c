/*
 * Collects labelled actions and shows their labels as a choice dialog, with LinkClickHandler given
 * this menu and the label array.
 */
package app.download.dialog

import android.app.Activity
import com.file.downloader.free.idm.adm.R
import app.media.util.DialogHelper
import app.media.util.IconHelper
import kotlin.jvm.internal.Ref
import unnamed.LinkClickHandler

class ActionMenu {
    /**
     * Insertion order is kept, so labels appear in the order the add methods ran; adding the same
     * label again replaces its action but keeps its place.
     */
    var actions = linkedMapOf<String, () -> Unit>()

    fun addDeleteAction(action: () -> Unit) {
        actions[IconHelper.getString(R.string.menu_file_delete)] = action
    }

    fun addPathAction(action: () -> Unit) {
        actions[IconHelper.getString(R.string.menu_file_path)] = action
    }

    fun addShareAction(action: () -> Unit) {
        actions[IconHelper.getString(R.string.menu_go_share)] = action
    }

    fun show(activity: Activity) {
        val items = Ref.ObjectRef<Array<CharSequence>>().apply {
            element = actions.keys.toTypedArray<CharSequence>()
        }
        val dialog = DialogHelper().apply { dimmed = true }.showCharSequenceChoice(
            activity,
            LinkClickHandler(1, this, items), items.element
        )
        dialog?.show()

    }
}
