/*
 * Builds AlertDialogs for an activity: an edit box, a plain message, a caller's view, or a list of
 * choices. It also starts activities from intents. Every builder returns null for a null activity
 * and otherwise returns the created dialog without showing it. Message and choice dialogs ask the
 * replaceable viewGroupFactory for an extra view and pass it the dimmed flag; the default factory
 * supplies none. launchIntent hands the intent both to a background TaskQueue, which only logs the
 * resolving activity, and to the UI thread, which starts it.
 */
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
import com.file.downloader.free.idm.adm.R
import kotlin.jvm.internal.Ref
import unnamed.LogMessageSupplier

class DialogHelper {

    /**
     * Only passed on to viewGroupFactory by the message and choice dialogs.
     */
    @JvmField
    var dimmed: Boolean = false
    /**
     * Each DialogHelper owns its own background thread, used here only for logging intent
     * resolution.
     */
    private val taskQueue = TaskQueue("update")

    fun launchIntent(activity: Activity?, intent: Intent) {
        activity?.let {
            try {
                // The two tasks run on different threads, so the log line and the actual start
                // have no fixed order.
                taskQueue.enqueue(LaunchIntentTask(this, it, intent)) // 放入消息队列处理
                // The ref starts empty and is filled with the intent by the UI task once
                // startActivity returns.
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
            // The layout's root is cast to EditText, so view_edit must have an EditText as its
            // root.
            val editText = LayoutInflater.from(it).inflate(R.layout.view_edit, null) as EditText
            // A null default shows an empty field.
            editText.setText( defaultText ?: "")
            editText.setTextColor(IconHelper.color(R.color.colorAccentGary))
            val editDialogPositiveListener = EditDialogPositiveListener(editText, defaultText, title, positiveTitle, onDone)

            AlertDialog.Builder(it)
                .setTitle(title)
                // An empty message adds no blank message area.
                .setMessage(msg.ifEmpty { null })
                .setPositiveButton(positiveTitle, editDialogPositiveListener)
                .setNegativeButton(R.string.action_cancel, CancelClickListener).run {
                    // The field is attached only when defaultText is non-null. With null, the
                    // field never appears, and the positive button passes its empty text to
                    // onDone.
                    defaultText?.let { _ ->
                        val linearLayout = LinearLayout(activity)
                        linearLayout.addView(editText)
                        val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        editText.layoutParams = params
                        // The same padding on all four sides frames the field inside its wrapper
                        // layout.
                        val padding = IconHelper.defaultPadding().toInt()
                        linearLayout.setPadding(padding, padding, padding, padding)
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
                // A null result from the factory leaves the dialog with title, icon and message
                // only.
                viewGroupFactory(activity, dimmed)?.also {
                    setView(it)
                }
                create()
            }
        }
    }

    /**
     * With cancelable false, back presses and outside taps do not dismiss the dialog; a null view
     * gives an empty dialog.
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

    /**
     * Same as showStringChoice, but takes CharSequence items so styled text can be listed.
     */
    fun showCharSequenceChoice(
        activity: Activity?,
        onClick: (Int) -> Unit,
        items: Array<CharSequence>
    ): AlertDialog? {
        return activity?.let {
            AlertDialog.Builder(it).run {
                // Taps on an item go to OptionClickListener, which also receives the items and
                // onClick.
                setItems(items, OptionClickListener(this@DialogHelper, items, onClick, activity))
                    val viewGroup = viewGroupFactory(activity, dimmed)
                    viewGroup?.also {
                        setView(it)
                    }
                    create()
                }
        }
    }

    /**
     * Items come as varargs, so a caller can write showStringChoice(a, cb, "One", "Two").
     */
    fun showStringChoice(
        activity: Activity?,
        onClick: (Int) -> Unit,
        vararg items: String
    ): AlertDialog? {

        return activity?.let {
            AlertDialog.Builder(it).run {
                setItems(items, OptionClickListener(this@DialogHelper, items, onClick, activity))
                val viewGroup = viewGroupFactory(activity, dimmed)
                viewGroup?.also {
                    setView(it)
                }
                create()
            }
        }
    }

    companion object {
        // Could be replaced to supply a custom dialog view
        var viewGroupFactory: (Activity, Boolean) -> ViewGroup? = DialogViewGroupDefault
    }
}

/** A named background thread that runs the tasks handed to it in order. */
class TaskQueue(name: String) {
    /**
     * The thread is started at construction so that its Looper exists when the Handler below is
     * built.
     */
    private val thread = android.os.HandlerThread(name).apply { start() }
    private val handler = android.os.Handler(thread.looper)

    fun enqueue(task: Runnable) {
        // Tasks run one at a time on the queue's thread, in the order they were posted.
        handler.post(task)
    }
}

/** Queue side of launchIntent: logs which activity, if any, will handle the intent. */
class LaunchIntentTask(private val helper: DialogHelper, private val activity: Activity, private val intent: Intent) : Runnable {
    override fun run() {
        // When no activity matches, resolveActivity gives null, and only that null is logged.
        val handler = intent.resolveActivity(activity.packageManager)
        AppLog.log { "launchIntent $intent handler=$handler" }
    }
}

/** UI side of launchIntent: starts the activity and keeps the intent it started in started. */
class LaunchIntentUiTask(
    private val started: Ref.ObjectRef<Any?>,
    private val activity: Activity,
    private val helper: DialogHelper,
    private val context: Activity,
    private val intent: Intent
) : Runnable {
    override fun run() {
        try {
            context.startActivity(intent)
            // Set only after startActivity returns without throwing, so a failed start leaves the
            // ref null.
            started.element = intent
        } catch (e: ActivityNotFoundException) {
            AppLog.error(LogMessageSupplier.activityNotFound)
        }
    }
}

/** Positive button of the edit dialog: hands the typed text to onDone. */
class EditDialogPositiveListener(
    private val editText: EditText,
    private val defaultText: String?,
    private val title: String,
    private val positiveTitle: String,
    private val onDone: (String) -> Unit
) : android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: android.content.DialogInterface?, which: Int) {
        // The field is read at click time, so onDone gets whatever the user typed rather than
        // defaultText.
        onDone(editText.text.toString())
    }
}

/** Negative button: closes the dialog. */
object CancelClickListener : android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: android.content.DialogInterface?, which: Int) {
        // With a null dialog nothing happens.
        dialog?.dismiss()
    }
}

/** The default dialog view factory: no extra view. */
object DialogViewGroupDefault : (Activity, Boolean) -> ViewGroup? {
    /**
     * Returning null makes every caller skip setView.
     */
    override fun invoke(activity: Activity, dimmed: Boolean): ViewGroup? = null
}
