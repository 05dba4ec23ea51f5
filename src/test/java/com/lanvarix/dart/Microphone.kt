/*
 * Feeds Robolectric's AudioRecord a synthesized 440 Hz tone as 16-bit PCM for recording tests.
 */
package com.lanvarix.dart

import org.robolectric.shadows.ShadowAudioRecord
import kotlin.math.PI
import kotlin.math.sin

/** Robolectric's microphone: a 440 Hz tone of the given amplitude, read no faster than real time. */
object Microphone {
    fun tone(amplitude: Double, sampleRate: Int = 44100) = ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
        var sample = 0L

        override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
            val samples = sizeInBytes / 2
            for (i in 0 until samples) {
                // Samples are written low byte first, and the counter runs on across reads, so
                // buffers join without a phase jump.
                val value = (amplitude * 32767 * sin(2 * PI * 440 * sample++ / sampleRate)).toInt()
                audioData[offsetInBytes + 2 * i] = value.toByte()
                audioData[offsetInBytes + 2 * i + 1] = (value shr 8).toByte()
            }
            // Sleeps for the buffer's play time, e.g. 100 ms for 4410 samples at 44100 Hz.
            Thread.sleep(samples * 1000L / sampleRate)
            return samples * 2
        }
    })
}
