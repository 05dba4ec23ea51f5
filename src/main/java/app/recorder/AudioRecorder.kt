package app.recorder

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import app.dispatch.TaskRunner
import audio.AudioRecordingSource
import concurrency.CallbackExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.firebaseremoteconfig.c_2
import platform.PlatformCompat
import recorder.AudioDataCallback
import java.io.File

/**
 * The audio recorder: "start" records 16-bit mono PCM from the microphone into a WAV file and sends each
 * chunk to Dart as "onAudioChunk" (TaskRunner kinds 7 and 8); "stop" ends the recording and answers the file.
 * Its audio stream's recording callback is registered with the platform while it records (c_2 kind 9).
 */
class AudioRecorder(private val context: Context, @JvmField val channel: MethodChannel) : MethodChannel.MethodCallHandler, AudioDataCallback {
    /** The recording's settings. */
    class Config(@JvmField val sampleRate: Int, @JvmField val path: String)

    /** Chunks of the compressed formats wait here until the muxer's track exists; WAV needs none. */
    class Encoder {
        @JvmField val queue = ArrayList<ByteArray>()
        @JvmField var trackIndex = -1

        fun drain() {}
    }

    @Volatile @JvmField var state = RecordingState.Stopped
    @JvmField var audioRecord: AudioRecord? = null
    @JvmField var format = RecordingFormat.WAV
    @JvmField var wavWriter: WavWriter? = null
    @JvmField val encoder = Encoder()
    @JvmField var recordedBytes = 0L
    @JvmField var config: Config? = null
    private var source: AudioRecordingSource? = null
    private var loop: Thread? = null

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "start" -> {
                if (state != RecordingState.Stopped) return result.error("ALREADY_RECORDING", "A recording is running.", null)
                start(call.argument<Int>("sampleRate") ?: 44100, call.argument<String>("path"))
                result.success(null)
            }
            "stop" -> result.success(stop())
            else -> result.notImplemented()
        }
    }

    private fun start(sampleRate: Int, path: String?) {
        val file = path ?: File(context.cacheDir, "recording-${System.currentTimeMillis()}.wav").path
        // One read is a tenth of a second of samples.
        val chunkBytes = sampleRate / 10 * 2
        val bufferBytes = maxOf(chunkBytes * 2, AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT))
        val record = AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferBytes)
        val stream = AudioRecordingSource(AudioRecordingSource.AudioStream(record))
        c_2(stream, this, CallbackExecutor(Handler(Looper.getMainLooper())), 9).run()
        source = stream
        config = Config(sampleRate, file)
        wavWriter = WavWriter(File(file), sampleRate)
        recordedBytes = 0
        audioRecord = record
        record.startRecording()
        state = RecordingState.Recording
        loop = Thread(TaskRunner(7, this, ByteArray(chunkBytes)), "audio-recorder").apply { start() }
    }

    /** Ends the recording and answers its file, or null when none runs. */
    private fun stop(): String? {
        if (state == RecordingState.Stopped) return null
        state = RecordingState.Stopped
        loop?.join()
        val record = audioRecord!!
        record.stop()
        source?.audioStream?.recordingCallback?.let { PlatformCompat.unregisterRecordingCallback(record, it) }
        record.release()
        source = null
        audioRecord = null
        wavWriter?.close()
        return config?.path
    }
}
