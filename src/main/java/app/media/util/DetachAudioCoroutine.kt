/*
 * Opens a media file with the extractor held by an AudioExtractor and walks every track. Each
 * track whose MIME type starts with "audio" goes to addAudioTrack along with the output directory.
 * The class is a suspend function of a scope, so it can be passed straight to launch. The
 * extractor is released on both success and failure. The matching callback then runs on the main
 * dispatcher, and the error callback gets the exception message as text.
 */
package app.media.util

import android.media.MediaFormat
import com.app.media.util.AudioExtractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DetachAudioCoroutine(
    private val extractorHolder: AudioExtractor,
    private val path: String,
    private val outputDir: String,
    private val onSuccess: () -> Unit,
    private val onError: (String) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /** Run as a launch block: the extraction below. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            extractorHolder.extractor.setDataSource(path)
            for (index in 0 until extractorHolder.extractor.trackCount) {
                val trackFormat = extractorHolder.extractor.getTrackFormat(index)
                val mime = trackFormat?.getString(MediaFormat.KEY_MIME)
                println("视频中包含的媒体类型 mime=$mime $outputDir")
                // Tracks without a MIME string are skipped.
                mime?.let {
                    if (it.startsWith("audio")) {
                        extractorHolder.addAudioTrack(index, outputDir, trackFormat)
                    }
                }
            }

            extractorHolder.extractor.release()

            withContext(Dispatchers.Main) {
                onSuccess.invoke()
            }
        } catch (e: Exception) {
            // An exception thrown while opening or adding tracks skips the release above, so the
            // release is also done here before reporting.
            extractorHolder.extractor.release()
            withContext(Dispatchers.Main) {
                // A null message arrives as the text "null".
                onError.invoke(e.message.toString())
            }
        }
    }
}
