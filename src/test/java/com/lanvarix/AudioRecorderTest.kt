/*
 * Drives the recorder's method channel from a simulated Dart side and checks both the audio chunks
 * it streams back and the WAV file it writes. "start" takes a target path, the recorder then sends
 * onAudioChunk calls that chunk(n) parses into key/value pairs, and "stop" answers with the path.
 * ShadowAudioRecord supplies the samples. The After hook clears its source so that one test's tone
 * or provider does not carry into the next.
 */
package com.lanvarix

import android.media.AudioRecord
import com.lanvarix.dart.DartSide
import com.lanvarix.dart.DartSide.Reply
import com.lanvarix.dart.Microphone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class AudioRecorderTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val dart = DartSide(activity.flutterEngine!!)
    private val channel = "app.recorder/methods"

    @After
    fun quietMicrophone() = ShadowAudioRecord.clearSource()

    /** The n-th "onAudioChunk" call's arguments, once it has arrived. */
    private fun chunk(n: Int): Map<String, String> {
        // Pulls each key=value pair out of the printed argument map. A value ends at the first
        // comma or closing brace, so a value that contains either one is cut short.
        return Regex("(\\w+)=([^,}]+)").findAll(dart.awaitSent("$channel onAudioChunk", n)).associate { it.groupValues[1] to it.groupValues[2] }
    }

    @Test
    fun recordsChunksToDartAndAnswersTheWavFile() {
        // At half amplitude the expected normalisedRms of 0.3536 equals 0.5 / √2.
        Microphone.tone(amplitude = 0.5)
        val path = File(activity.cacheDir, "take.wav").path
        // "start" replies null on success. "stop" later answers with this same path.
        assertEquals(Reply.Success(null), dart.call(channel, "start", mapOf("path" to path)))
        val first = chunk(1)
        assertEquals("8820 bytes", first["bytes"])
        assertEquals(0.3536, first["normalisedRms"]!!.toDouble(), 0.001)
        // A tenth of a second of 16-bit samples at 44100 Hz is 8820 bytes and 100 ms.
        assertEquals(listOf("100", "200", "300"), (1..3).map { chunk(it)["recordedDuration"] })
        assertEquals(Reply.Success(path), dart.call(channel, "stop"))
        val wav = File(path).readBytes()
        val header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals("RIFF", String(wav, 0, 4))
        // The RIFF size field counts the file minus its first 8 bytes, which are the "RIFF" tag
        // and the size field itself.
        assertEquals(wav.size - 8, header.getInt(4))
        assertEquals("WAVEfmt ", String(wav, 8, 8))
        // Audio format 1 (PCM) with one channel.
        assertEquals(listOf(1, 1), listOf(header.getShort(20).toInt(), header.getShort(22).toInt()))
        // Byte rate = 44100 samples/s × 1 channel × 2 bytes = 88200.
        assertEquals(listOf(44100, 88200), listOf(header.getInt(24), header.getInt(28)))
        // The "data" tag at byte 36 means a 44-byte header with a 16-byte fmt chunk, so the sample
        // bytes start at offset 44.
        assertEquals("data", String(wav, 36, 4))
        // Delivers any chunk calls still queued on the main looper before they are counted.
        ShadowLooper.idleMainLooper()
        val chunks = dart.sentWith("$channel onAudioChunk").size
        // The data size must match both the bytes after the 44-byte header and the chunk count ×
        // 8820. The file and the stream therefore carry the same amount of audio.
        assertEquals(listOf(wav.size - 44, chunks * 8820), listOf(header.getInt(40), header.getInt(40)))
        // A second "stop" with nothing recording still succeeds with null.
        assertEquals(Reply.Success(null), dart.call(channel, "stop"))
    }

    @Test
    fun registersTheRecordingCallbackAroundARecording() {
        var record: AudioRecord? = null
        // Captures the AudioRecord the recorder creates and gives it a source that has only the
        // default behaviour.
        ShadowAudioRecord.setSourceProvider { record = it; object : ShadowAudioRecord.AudioRecordSource {} }
        // Reads the framework AudioRecord's private callback list by reflection, so this helper
        // depends on those internal field names.
        fun registered() = ReflectionHelpers.getField<List<*>>(ReflectionHelpers.getField(record, "mRecordingInfoImpl"), "mRecordCallbackList").size
        dart.call(channel, "start")
        // Waits for the first chunk so the recording is running before the callbacks are counted.
        dart.awaitFromApp { it.startsWith("$channel onAudioChunk") }
        assertEquals(1, registered())
        dart.call(channel, "stop")
        assertEquals(0, registered())
    }
}
