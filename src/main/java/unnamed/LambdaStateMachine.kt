/*
 * Runs one of three deferred actions picked by caseIndex. Each case casts holder, param and
 * callback to the types it expects, so a wrong argument type throws ClassCastException, and an
 * index outside 0..2 throws NullPointerException. Case 0 sends a service request and hands the
 * response to a RequestCallback. Case 1 prepares an interstitial ad and may show it. Case 2 turns
 * response headers into a download entry or a toast. invoke returns Unit whichever case ran.
 */
package unnamed

import android.app.Activity
import android.widget.Toast
import app.ads.AdCallback
import app.ads.AdSlot
import app.ads.AdListener
import app.ads.InterstitialAd as InterstitialAdLoader
import app.media.settings.AppSettingsHolder
import app.media.util.HttpHelper
import app.media.util.SystemUtil
import com.app.common.util.hash.HashUtil
import app.download.dialog.DownloadTaskDialog
import app.download.dialog.SubmitClickListener
import com.google.android.gms.ads.InterstitialAd
import com.helper.core.misc.FileEntityUtils
import com.lanmetec.downloader.room.FileEntity
import kotlin.jvm.internal.Ref
import org.app.main.callback.RequestCallback
import org.app.main.task.RequestTask
import org.app.main.task.ResponseConsumer
import org.app.main.task.ResponseHandler

class LambdaStateMachine(val caseIndex: Int, val holder: Any, val param: Any, val callback: Any) : () -> Any {
    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                holder as RequestTask
                // The request is subscribed on the holder's ioScheduler and its result observed on
                // mainScheduler before ResponseHandler passes it to the callback.
                holder.service.request(param as String).subscribeOn(holder.ioScheduler).observeOn(holder.mainScheduler)
                        .subscribe(ResponseConsumer(ResponseHandler(callback as RequestCallback)))
            }
            1 -> {
                holder as InterstitialAdLoader
                // The ad object is built only on the first call, so its listener and ad unit id
                // are set once and later calls reuse it.
                if (holder.interstitial == null) {
                    holder.interstitial = InterstitialAd(param as Activity).also {
                        it.adListener = AdListener(holder, "cp")
                        it.adUnitId = holder.adUnitId
                        it.loadAd(AdSlot.newAdRequest())
                    }
                }
                holder.interstitial?.apply {
                    // The callback is rebound on every call so readiness goes to the latest
                    // caller; an ad built above always carries an AdListener, so the check passes
                    // for it.
                    if (adListener is AdListener) {
                        (adListener as AdListener).callback = callback as AdCallback
                    }
                    // A loaded ad reports ready at once and is shown only when showDelayed is set;
                    // an unloaded one gets a fresh load request instead.
                    if (isLoaded) {
                        (callback as AdCallback).onReady(true)
                        if (holder.showDelayed) {
                            show()
                        }
                    } else {
                        loadAd(AdSlot.newAdRequest())
                    }
                }
            }
            2 -> {
                // param holds the HEAD response headers, callback the requested url
                if (!((((param as Ref.ObjectRef<*>).element as HashMap<String, String?>)[HttpHelper.CONTENT_LENGTH]) ?: "").isBlank()) {
                    (holder as SubmitClickListener).owner.fragment.activity?.let {
                        val headers = (param as Ref.ObjectRef<*>).element as HashMap<String, String?>
                        // Content-Length is parsed as a long and formatted. A missing header
                        // formats 0L. A non-numeric value such as "abc" throws
                        // NumberFormatException, and the raw header text is used as the size.
                        val fileSize = try {
                            SystemUtil.instance.getChooser().formatSize(
                                    (headers[HttpHelper.CONTENT_LENGTH]?.toLong() ?: 0L)
                            )
                        } catch (e: java.lang.Exception) {
                            headers[HttpHelper.CONTENT_LENGTH] ?: "0"
                        }
                        val fileName = FileEntityUtils.sanitizeFileName(headers[HttpHelper.CONTENT_DISPOSITION] ?: "")
                        // The same name, built from the formatted size and the sanitized
                        // Content-Disposition value, is the entry title and follows the url hash
                        // in the id; the url from callback is passed twice.
                        DownloadTaskDialog.instance.showOnUiThread(
                                it,
                                FileEntity(
                                        "file_size_${fileSize}_$fileName",
                                        (callback as Ref.ObjectRef<*>).element as String,
                                        "",
                                        (callback as Ref.ObjectRef<*>).element as String,
                                        AppSettingsHolder.getSettings().downloadDirectory,
                                        "${HashUtil.hash((callback as Ref.ObjectRef<*>).element as String)}_${"file_size_${fileSize}_$fileName"}"
                                )
                        )
                    }
                    (holder as SubmitClickListener).dialog.dismiss()
                } else {
                    // A missing or blank Content-Length counts as failure, and the CONTENT_ERROR
                    // header text, or an empty string, is toasted on the application context.
                    Toast.makeText(
                            AppSettingsHolder.getContext(),
                            ((param as Ref.ObjectRef<*>).element as HashMap<String, String?>)[HttpHelper.CONTENT_ERROR] ?: "",
                            Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> {
                throw NullPointerException()
            }
        }
        return Unit
    }
}
