/*
 * Builds and shows the new-download dialog from a view held by NewTaskDialog.instance, which is
 * reused on every run. run detaches that view, prefills its URL field from the clipboard, styles
 * the browser and close buttons, then wraps the view in a dialog and wires the close, start and
 * browser buttons before showing it. The start button's listener gets the dialog, this runnable,
 * both buttons and the URL field, so submission can read the input and act on the dialog.
 */
package app.download.dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.file.downloader.free.idm.adm.R
import app.config.AppConfig
import app.media.util.ClipboardHelper
import app.media.util.DialogHelper
import app.media.util.IconHelper
import kotlin.jvm.internal.Ref
import me.yokeyword.fragmentation.SupportFragment
import unnamed.ClickDispatcher
import unnamed.DismissAction

internal class UrlInputDialog(

    val activityHolder: Ref.ObjectRef<Activity>,
    val fragment: SupportFragment
) : Runnable {

    /**
     * Removing the shared view from its previous parent comes first: Android allows one parent per
     * view, so attaching it to the new dialog would otherwise throw.
     */
    override fun run() {
        (NewTaskDialog.instance.getNewTaskView().parent as? ViewGroup)?.removeView(NewTaskDialog.instance.getNewTaskView())
        val dialogContentView = NewTaskDialog.instance.getNewTaskView()
        val urlInput =
            (dialogContentView.findViewById<EditText>(R.id.dialog_download_url))?.also { urlInput ->
                dialogContentView.findViewById<TextView>(R.id.btn_start_download).run {
                    // The watcher receives the start button, so changes to the URL text can update
                    // that button.
                    urlInput.addTextChangedListener(DownloadButtonWatcher(this))
                    // Prefill with the most recent clipboard item
                    val primaryClip = ClipboardHelper.getClipboardManager()?.primaryClip
                    val clipText = if (primaryClip != null && primaryClip.itemCount > 0) {
                        primaryClip.getItemAt(primaryClip.itemCount - 1)
                            .coerceToText(ClipboardHelper.context).toString()
                    } else {
                        null
                    }
                    // With no clip, the field keeps whatever text the reused view already holds.
                    clipText?.also {
                        urlInput.setText(it)
                    }
                }
            }
        dialogContentView.findViewById<TextView>(R.id.btn_browser).let { btnBrowser ->
            btnBrowser.setCompoundDrawables(
                IconHelper.getDrawable(
                    R.drawable.ic_null,
                    R.color.white,
                    IconHelper.getIconSize().toInt(),
                    IconHelper.getIconSize().toInt()
                ),
                null,
                IconHelper.getDrawable(
                    R.drawable.ic_browser,
                    R.color.white,
                    IconHelper.getIconSize().toInt(),
                    IconHelper.getIconSize().toInt()
                ),
                null
            )
            (btnBrowser.parent as? View)?.apply {
                // Hiding the parent rather than the button itself hides the button's whole
                // container when the browser is disabled.
                visibility = if (!AppConfig.isBrowserEnabled()) View.GONE else View.VISIBLE
            }
        }
        val btnClose = dialogContentView.findViewById<ImageView>(R.id.btn_close).apply {
            setImageDrawable(
                IconHelper.getDrawable(
                    R.drawable.ic_close,
                    R.color.colorAccent
                )
            )
        }
        // showViewDialog may return null; in that case no listeners are wired and nothing is
        // shown.
        DialogHelper().showViewDialog(
            activityHolder.element,
            dialogContentView,
            true
        )?.apply {
            btnClose.setOnClickListener(ClickDispatcher(3, this))

            dialogContentView.findViewById<TextView>(R.id.btn_start_download)
                .setOnClickListener(
                    SubmitClickListener(
                        this,
                        this@UrlInputDialog,
                        btnClose,
                        dialogContentView.findViewById<TextView>(R.id.btn_start_download),
                        urlInput,
                        dialogContentView.findViewById<TextView>(R.id.btn_browser)
                    )
                )
            dialogContentView.findViewById<TextView>(R.id.btn_browser).setOnClickListener(
                ClickDispatcher(4, this))

            // show() comes after every listener is set, so no tap can reach an unwired button.
            setOnDismissListener(DismissAction.ZERO)
            show()
        }

    }
}
