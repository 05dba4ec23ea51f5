/*
 * Writes a WAV file whose 44-byte header is finished on close.
 */
package app.recorder

import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Writes 16-bit mono PCM into a WAV file; close() fills in the header's lengths. */
class WavWriter(private val file: File, private val sampleRate: Int) {
    /**
     * Opening writes a header with zero lengths, so audio data starts at byte 44.
     */
    @JvmField val outputStream = FileOutputStream(file).also { it.write(header(0)) }
    @JvmField var dataLength = 0L
    @Volatile var isOpen = true
        private set

    private fun header(dataLength: Long): ByteArray = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
        put("RIFF".toByteArray()).putInt((36 + dataLength).toInt()).put("WAVE".toByteArray())
        // The byte rate is sampleRate * 2, so 44100 Hz gives 88200; block align is 2 and samples
        // are 16-bit.
        put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(sampleRate).putInt(sampleRate * 2)
        putShort(2).putShort(16)
        put("data".toByteArray()).putInt(dataLength.toInt())
    }.array()

    fun close() {
        isOpen = false
        outputStream.close()
        // The stream is closed before offset 0 is rewritten, and rw mode keeps the data after the
        // header.
        RandomAccessFile(file, "rw").use { it.write(header(dataLength)) }
    }
}
