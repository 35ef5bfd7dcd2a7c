/*
 * Copies one track, sample by sample, into an MP4 file without re-encoding it. The caller must
 * already have set a data source on extractor and must pass the track's index and its MediaFormat.
 * addAudioTrack selects that track, rewinds it, and repeats readSampleData and advance until the
 * extractor reports the end.
 */
package com.app.media.util

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import java.nio.ByteBuffer

/**
 * Copies the audio of a media file: extractor reads the input (DetachAudioCoroutine opens it), and
 * addAudioTrack writes one track's samples unchanged into an MP4 container at outputPath.
 */
class AudioExtractor {
    val extractor = MediaExtractor()

    fun addAudioTrack(index: Int, outputPath: String, format: MediaFormat) {
        val muxer = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        try {
            val track = muxer.addTrack(format)
            extractor.selectTrack(index)
            extractor.seekTo(0L, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
            // Each sample must fit in this buffer; when the format has no KEY_MAX_INPUT_SIZE, 1024
            // * 1024 = 1,048,576 bytes are used.
            val maxSize = if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) else 1024 * 1024
            val buffer = ByteBuffer.allocate(maxSize)
            val info = MediaCodec.BufferInfo()
            muxer.start()
            while (true) {
                val size = extractor.readSampleData(buffer, 0)
                // A negative size marks the end of the selected track.
                if (size < 0) {
                    break
                }
                info.set(0, size, extractor.sampleTime, extractor.sampleFlags)
                muxer.writeSampleData(track, buffer, info)
                extractor.advance()
            }
            muxer.stop()
        } finally {
            // Unselecting the track in finally frees the extractor to copy another track, even
            // when writing failed.
            extractor.unselectTrack(index)
            muxer.release()
        }
    }
}
