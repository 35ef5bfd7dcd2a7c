package app.media.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

/**
 * Every show* method returns null when the activity is null; otherwise it returns a created dialog
 * that has not been shown, so the caller must call show().
 */
class DialogHelper {

    private var dimmed: Boolean = false
    private val taskQueue = TaskQueue("update")

    fun launchIntent(activity: Activity?, intent: Intent) {
        activity?.let {
            try {
                // The same intent goes both to the "update" queue and to the UI thread, each
                // wrapped in its own task.
                taskQueue.enqueue(LaunchIntentTask(this, it, intent)) // 放入消息队列处理
                val uiTaskRef = Ref.ObjectRef<Any?>()
                uiTaskRef.element = null
                it.runOnUiThread(LaunchIntentUiTask(uiTaskRef, it, this, it, intent)) // 放入UI线程处理
            } catch (e: ActivityNotFoundException) {
                AppLog.error(LogMessageSupplier.activityNotFound)
            }
        }
    }

    fun showEditDialog(
        activity: Activity?,
        title: String,
        msg: String,
        positiveTitle: String,
        defaultText: String?,
        onDone: (String) -> Unit
    ): AlertDialog? {
        return activity?.let {
            // The view is inflated without a parent, so layout params from the XML root are
            // dropped; they are set again below.
            val editText = LayoutInflater.from(it).inflate(R.layout.view_edit, null) as EditText
            // A null default shows an empty field.
            editText.setText( defaultText ?: "")
            editText.setTextColor(IconHelper.color(R.color.colorAccentGary))
            val editDialogPositiveListener = EditDialogPositiveListener(editText, defaultText, title, positiveTitle, onDone)

            AlertDialog.Builder(it)
                .setTitle(title)
                .setPositiveButton(positiveTitle, editDialogPositiveListener)
                .setNegativeButton(R.string.action_cancel, CancelClickListener).run {
                    // The edit field is attached only when defaultText is non-null; with null the
                    // dialog carries no input view.
                    defaultText?.let { _ ->
                        val linearLayout = LinearLayout(activity)
                        linearLayout.addView(editText)
                        val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        editText.layoutParams = params
                        // The padding is truncated to whole pixels and applied on all four sides.
                        val toInt = IconHelper.defaultPadding().toInt()
                        linearLayout.setPadding(toInt, toInt, toInt, toInt)
                        setView(linearLayout)
                    }
                    create()
                }
        }
    }

    fun showMessageDialog(
        activity: Activity?,
        title: String,
        msg: String
    ): AlertDialog? {
        return activity?.let {
            AlertDialog.Builder(it).run {
                setIcon(R.drawable.ic_launcher)
                setTitle(title)
                setMessage(msg)
                // When the factory returns null, the dialog shows only the icon, title and
                // message.
                viewGroupFactory(activity, dimmed)?.also {
                    setView(it)
                }
                create()
            }
        }
    }

    /**
     * A null view gives a dialog with no custom content; cancelable decides whether the user can
     * dismiss it without a button.
     */
    fun showViewDialog(activity: Activity?, view: View?, cancelable: Boolean): AlertDialog? {
        return activity?.let {
            AlertDialog.Builder(it).run {
                view?.let {
                    setView(it)
                }
                setCancelable(cancelable)
                create()
            }
        }
    }

    fun showCharSequenceChoice(
        activity: Activity?,
        onClick: (Int) -> Unit,
        arrayList: Array<CharSequence>
    ): AlertDialog? {
        return activity?.let {
            AlertDialog.Builder(it).run {
                // The item list and the factory view are both set on the same builder.
                setItems(arrayList, CharSequenceChoiceListener(this@DialogHelper, arrayList, onClick, activity))
                    val viewGroup = viewGroupFactory(activity, dimmed)
                    viewGroup?.also {
                        setView(it)
                    }
                    create()
                }
        }
    }

    fun showStringChoice(
        activity: Activity?,
        onClick: (Int) -> Unit,
        vararg dd: String
    ): AlertDialog? {

        return activity?.let {
            AlertDialog.Builder(it).run {
                setItems(dd, StringChoiceListener(this@DialogHelper, dd, onClick, activity))
                val viewGroup = viewGroupFactory(activity, dimmed)
                viewGroup?.also {
                    setView(it)
                }
                create()
            }
        }
    }

    /**
     * This factory is shared by every instance; replacing it changes the message and choice
     * dialogs built afterwards.
     */
    companion object {
        // Could be replaced to supply a custom dialog view
        var viewGroupFactory: (Activity, Boolean) -> ViewGroup? = DialogViewGroupDefault
    }
}
