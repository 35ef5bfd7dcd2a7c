/*
 * Runs the downloads home screen. Long clicks on two config items open a new-task dialog, copy a
 * hashed device identifier or open the browser. refreshHome resets the data source and builds the
 * list on a background thread, either now or on resume. openFile sends video files to the in-app
 * player page and hands every other file to an external viewer through an ACTION_VIEW intent. The
 * bottom banner is shown whenever the home screen becomes ready, and onResume triggers that on
 * each resume.
 */
package app.downloads

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import com.lanmetec.downloader.room.FileEntity

import java.io.File
import java.util.Locale

import app.ads.BannerAd
import app.base.AppConstants
import app.items.ConfigItem
import app.download.DataSource
import app.download.dialog.NewTaskDialog
import app.home.HomeFragment
import app.media.util.AppLog
import app.media.util.ClipboardHelper
import app.media.util.ShareHelper
import app.util.http.HttpBase
import app.video.VideoPageFragment
import com.file.downloader.free.idm.adm.R
import com.helper.core.misc.FileEntityUtils
import me.yokeyword.fragmentation.SupportFragment

class DownloadsFragment : HomeFragment() {
    /**
     * Banner bound to the "bottom_banner" key; onHomeReady shows it inside the contain_banner
     * layout.
     */
    private var bottomBannerAd = BannerAd("bottom_banner")
    /**
     * onItemLongClick matches the clicked item against this field with ==, and setUsed(true) is
     * called on it after the new-task dialog opens.
     */
    @JvmField var addButtonConfig = ConfigItem(com.file.downloader.free.idm.adm.R.drawable.ic_add, "cfg_add", false)
    @JvmField var browserButtonConfig = ConfigItem(com.file.downloader.free.idm.adm.R.drawable.ic_browser, "cfg_browser", true)

    /**
     * Returns true when one of the two config items was long-clicked and false for every other
     * item.
     */
    override fun onItemLongClick(item: Any, view: View, position: Int, copyMode: Boolean): Boolean {
        if (item == addButtonConfig) {
            if (copyMode) {
                // In copy mode the add item copies the uppercased hash of the device's ANDROID_ID;
                // any exception while reading or hashing leaves an empty string, which is still
                // copied.
                val deviceIdHash = try {
                    HttpBase.hash(Settings.Secure.getString(view.context.contentResolver, Settings.Secure.ANDROID_ID))
                        .uppercase(Locale.getDefault())
                } catch (e: Exception) {
                    ""
                }
                ClipboardHelper.copyText(deviceIdHash)
            } else {
                NewTaskDialog.instance.showForFragment(this)
                addButtonConfig.setUsed(true)
            }
            return true
        }
        if (item == browserButtonConfig) {
            DataSource.openBrowser()
            return true
        }
        return false
    }

    override fun refreshHome() {
        AppLog.get().log { "loadAllStart" }
        DataSource.reset()
        // DataSource is reset first, so the builder is created and run only after that reset.
        val listBuilder = HomeListBuilder(this)
        // Builds the list off the main thread: now while home is visible; otherwise the build
        // waits for resume.
        if (isHomeVisible) {
            Thread { listBuilder.invoke() }.start()
            tracker.log { "loadAllRun" }
        } else {
            // Stored rather than run, so a second refresh while home is hidden replaces the
            // earlier pending load.
            deferredLoad = { Thread { listBuilder.invoke() }.start() }
            tracker.log { "loadAllOnResume" }
        }
    }

    /**
     * In the full version the guide items are added and the adapter redrawn, and the result is the
     * items value read before addGuideItems ran; other versions use the base implementation.
     */
    override fun buildHomeItems(): List<Any> {
        if (AppConstants.isFullVersion()) {
            val current = items
            addGuideItems()
            adapter.notifyDataSetChanged()
            return current
        } else {
            return super.buildHomeItems()
        }
    }

    /**
     * Does nothing while the fragment has no activity; the !! throws if the activity's layout has
     * no contain_banner view.
     */
    override fun onHomeReady() {
        tracker.log { "refreshBannerStart1" }
        val activity = activity
        if (activity != null) {
            tracker.log { "refreshBannerStart2" }
            val container = activity.findViewById<LinearLayout>(R.id.contain_banner)!!
            container.visibility = View.VISIBLE
            // The container is looked up again here instead of reusing container.
            bottomBannerAd.show(activity, activity.findViewById(R.id.contain_banner))
        }
    }

    override fun onFileSelected(entity: FileEntity) {
    }

    /**
     * Video paths, as judged by ShareHelper.isVideoFile, configure the shared VideoPageFragment
     * and then start it on the given fragment; both branches return silently when this fragment
     * has no activity.
     */
    override fun openFile(entity: FileEntity, fragment: SupportFragment, autoPlay: Boolean) {
        if (ShareHelper.isVideoFile(FileEntityUtils.getPath(entity))) {
            val activity = activity ?: return
            VideoPageFragment.companion.play(entity, autoPlay)
            fragment.start(VideoPageFragment.instance)
        } else {
            val activity = activity ?: return
            val filePath = FileEntityUtils.getPath(entity)
            try {
                val file = File(filePath)
                val uri = Uri.fromFile(file) ?: return
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = uri
                // The MIME type comes from the file's own metadata; release runs in finally, so
                // the retriever is freed even when setDataSource throws on a non-media file, and
                // mime then stays null.
                val retriever = MediaMetadataRetriever()
                var mime: String? = null
                try {
                    retriever.setDataSource(filePath)
                    mime = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                } catch (e: RuntimeException) {
                    // falls back to a generic MIME type below
                } finally {
                    retriever.release()
                }
                if (mime == null) {
                    mime = "*/*"
                }
                intent.setDataAndType(uri, mime)
                AppLog.log { intent.toString() }
                // Any failure, including no app able to handle the intent, is caught below and
                // shown as a short toast of the exception message.
                activity.startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Same routing as the FileEntity overload but from loose fields; a null filename is treated as
     * an empty path, which then goes through the intent branch.
     */
    override fun openFile(filename: String?, title: String?, cover: String?, url: String?, autoPlay: Boolean, fragment: SupportFragment) {
        if (ShareHelper.isVideoFile(filename ?: "")) {
            val activity = activity ?: return
            // setSource receives the possibly-null filename as passed, not the empty-string
            // substitute.
            VideoPageFragment.companion.setSource(filename, url, title, autoPlay)
            fragment.start(VideoPageFragment.instance)
        } else {
            val activity = activity ?: return
            val filePath = filename ?: ""
            try {
                val file = File(filePath)
                val uri = Uri.fromFile(file) ?: return
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = uri
                val retriever = MediaMetadataRetriever()
                var mime: String? = null
                try {
                    retriever.setDataSource(filePath)
                    mime = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                } catch (e: RuntimeException) {
                    // falls back to a generic MIME type below
                } finally {
                    retriever.release()
                }
                if (mime == null) {
                    mime = "*/*"
                }
                intent.setDataAndType(uri, mime)
                AppLog.log { intent.toString() }
                activity.startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Shows the bottom banner again on every resume, after the base class's resume logic.
     */
    override fun onResume() {
        super.onResume()
        onHomeReady()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }
}
