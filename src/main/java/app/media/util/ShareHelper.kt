package app.media.util

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.util.Locale

object ShareHelper {

    fun shareFile(activity: Activity?, filePath: String) {
        startShare(activity, filePath, Intent.ACTION_SEND, "share to", null)
    }

    /**
     * 调用分享
     */
    fun startShare(
        activity: Activity?,
        filePath: String,
        action: String,
        title: String,
        uri: Uri?
    ) {
        activity?.let {
            val file = File(filePath)
            // 通过 fileprovider 获取文件 Uri，失败时为 null
            val uriForFile: Uri? = try {
                // The authority is the package name plus ".fileprovider", which must match the
                // provider declared for the app. A path outside the provider's roots throws here
                // and yields null.
                FileProvider.getUriForFile(it, it.packageName + ".fileprovider", file)
            } catch (e: Exception) {
                null
            }
            // A caller-supplied Uri wins over the FileProvider one; if both are null, nothing is
            // shared.
            val targetUri = uri ?: uriForFile
            targetUri?.let { shareUri ->
                val shareIntent = Intent(action)
                shareIntent.data = shareUri
                shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri)
                val mmr = MediaMetadataRetriever()
                var mimeType = "*/*"
                try {
                    mmr.setDataSource(filePath)
                    mimeType = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE) ?: mimeType
                } catch (e: RuntimeException) {
                } finally {
                    mmr.release()
                }

                shareIntent.type = mimeType
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The read grant lets the chosen app open the content Uri.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                it.startActivity(Intent.createChooser(shareIntent, title))
            }
        }
    }

    fun isVideoFile(filePath: String): Boolean {
        val videoFormats = listOf(
            ".mpeg",
            ".mpg",
            ".avi",
            ".mov",
            ".mpg4",
            ".mp4",
            ".flv",
            ".wmv",

            ".mp3",
            ".ogg",
            ".m3u",
            ".wav",
        )
        val lowerPath = filePath.lowercase(Locale.getDefault())

        // Matching is done on the lower-cased ending, so "Clip.MP4" matches ".mp4". Audio and
        // playlist endings in the list also return true.
        if (videoFormats.firstOrNull { formatName -> lowerPath.endsWith(formatName) } != null) {
            return true
        }
        val mimeType = getMimeType(filePath)
        AppLog.debug {
            mimeType
        }
        return mimeType.lowercase(Locale.getDefault()).contains("video")
    }

    fun getMimeType(filePath: String?): String {
        val mmr = MediaMetadataRetriever()
        if (filePath == null) {
            return "*/*"
        }
        return try {
            mmr.setDataSource(filePath)
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE) ?: "*/*"
        } catch (e: RuntimeException) {
            "*/*"
        } finally {
            mmr.release()
        }
    }
}
