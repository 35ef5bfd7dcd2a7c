/*
 * Reacts to a list selection at a given position in one of two ways, picked by caseIndex: case 0
 * opens the link stored for the chosen entry, and case 1 runs a menu action. Any other index
 * throws NullPointerException.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.download.dialog.ActionMenu
import app.home.ItemClickListener
import kotlin.jvm.internal.Ref

class LinkClickHandler(val caseIndex: Int, val source: Any, val items: Any) : (Any?) -> Unit {
    override fun invoke(index: Any?) {
        when (caseIndex) {
            0 -> {
                (source as ItemClickListener).fragment.context?.let {
                    // The position selects a key by its place in the HashMap's key iteration
                    // order, and that key's value is the url. A null value becomes an empty
                    // string, and a position past the key count throws
                    // ArrayIndexOutOfBoundsException.
                    Uri.parse(((items as Ref.ObjectRef<*>).element as HashMap<*, *>)[((items as Ref.ObjectRef<*>).element as HashMap<*, *>).keys.toTypedArray()[(index as Number).toInt()]]
                            .let { it as String? }.orEmpty()).apply {
                                // Try the Play Store first, then any app that can open the link
                                try {
                                    val intent = Intent(Intent.ACTION_VIEW, this)
                                    val pname = ""
                                    if (pname.isNotBlank()) {
                                        intent.setPackage("com.android.vending")
                                    }
                                    // NEW_TASK is needed because the intent starts from the
                                    // fragment's Context, which need not be an Activity.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    it.startActivity(intent)
                                } catch (anfe: ActivityNotFoundException) {
                                    // When nothing handles the first intent, a second plain VIEW
                                    // intent is tried, and only its failure shows the toast.
                                    try {
                                        val intent = Intent(Intent.ACTION_VIEW, this)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        it.startActivity(intent)
                                    } catch (anfe: ActivityNotFoundException) {
                                        Toast.makeText(it, "Couldn't find PlayStore on this device", Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                }
            }
            // The position picks a label from the array, and the label is looked up in actions; a
            // label with no entry does nothing.
            1 -> {
                (source as ActionMenu).actions[((items as Ref.ObjectRef<*>).element as Array<CharSequence>)[(index as Number).toInt()]]?.invoke()
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
