package com.lanvarix.dart

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.FlutterException
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodCodec
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.common.StandardMethodCodec
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.util.Optional
import java.util.concurrent.atomic.AtomicReference

/** Plays Dart's part on the engine's messenger: calls the app's channels and records what the app sends back. */
class DartSide(private val engine: FlutterEngine) {
    /** Each method call and event the app sent towards Dart, as "channel method arguments" or "channel event value". */
    val fromApp = mutableListOf<String>()
    var onFromApp: (String) -> Unit = {}

    init {
        engine.dartExecutor.setDartSide { channel, message, reply ->
            val line = describe(channel, message)
            synchronized(fromApp) { fromApp.add(line) }
            onFromApp(line)
            // Dart's pigeon handlers answer an empty list when they return nothing.
            reply.reply(if (channel.startsWith(GEOCODING)) GeocodingCodec.encodeMessage(emptyList<Any?>()) else null)
        }
    }

    private val listening = mutableMapOf<String, MethodCodec>()

    private fun describe(channel: String, message: ByteBuffer?): String {
        if (message == null) return "$channel (end)"
        if (channel.startsWith(GEOCODING)) return "$channel ${show(GeocodingCodec.decodeMessage(message.duplicate()))}"
        val eventCodec = listening[channel]
        if (eventCodec != null) return "$channel event " + try {
            show(eventCodec.decodeEnvelope(message.duplicate()))
        } catch (e: FlutterException) {
            "error: ${e.code} ${e.message}"
        }
        val call: MethodCall = try {
            StandardMethodCodec.INSTANCE.decodeMethodCall(message.duplicate())
        } catch (e: RuntimeException) {
            return "$channel ${message.remaining()} bytes"
        }
        return "$channel ${call.method} ${show(call.arguments)}"
    }

    /** Sends a method call from Dart and waits, running the main looper, for the reply. */
    fun call(channel: String, method: String, arguments: Any? = null, timeoutMs: Long = 10_000): Reply =
        begin(channel, method, arguments)(timeoutMs)

    /** Runs the main looper until [done] or the timeout. */
    fun idleUntil(timeoutMs: Long, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            if (!done()) Thread.sleep(5)
        }
    }

    /**
     * Sends a method call from Dart and returns at once, for calls that Android answers later (after a screen's
     * result); the returned function runs the main looper until the reply or the timeout. [onReply] gets the reply
     * whenever it comes.
     */
    fun begin(channel: String, method: String, arguments: Any? = null, onReply: (Reply) -> Unit = {}): (Long) -> Reply {
        val answer = AtomicReference<Reply>()
        engine.dartExecutor.dispatchFromDart(channel, StandardMethodCodec.INSTANCE.encodeMethodCall(MethodCall(method, arguments))) { reply ->
            answer.set(if (reply == null) Reply.NotImplemented else try {
                Reply.Success(StandardMethodCodec.INSTANCE.decodeEnvelope(reply))
            } catch (e: FlutterException) {
                Reply.Error(e.code, e.message, e.details)
            })
            onReply(answer.get())
        }
        return { timeoutMs ->
            idleUntil(timeoutMs) { answer.get() != null }
            answer.get() ?: Reply.Error("timeout", "no reply on $channel $method", null)
        }
    }

    /** Runs the main looper until a line that the app sent towards Dart satisfies [match], and answers it. */
    fun awaitFromApp(timeoutMs: Long = 10_000, match: (String) -> Boolean): String {
        var line: String? = null
        idleUntil(timeoutMs) { line = synchronized(fromApp) { fromApp.firstOrNull(match) }; line != null }
        return line ?: throw AssertionError("nothing matched in $fromApp")
    }

    /** The lines that the app sent towards Dart starting with [prefix]. */
    fun sentWith(prefix: String) = synchronized(fromApp) { fromApp.filter { it.startsWith(prefix) } }

    /** Runs the main looper until the app has sent [n] lines starting with [prefix], and answers the n-th. */
    fun awaitSent(prefix: String, n: Int): String {
        idleUntil(10_000) { sentWith(prefix).size >= n }
        return sentWith(prefix).getOrNull(n - 1) ?: throw AssertionError("nothing matched in $fromApp")
    }

    /** Opens the event channel's stream; its events, read with [codec], are recorded as "channel event value". */
    fun listen(channel: String, arguments: Any? = null, codec: MethodCodec = StandardMethodCodec.INSTANCE): Reply {
        listening[channel] = codec
        return call(channel, "listen", arguments)
    }

    fun cancel(channel: String, arguments: Any? = null): Reply =
        call(channel, "cancel", arguments).also { listening.remove(channel) }

    /** Sends a message on a basic message channel and waits for the decoded reply. */
    fun message(channel: String, value: Any?, codec: MessageCodec<Any?> = StandardMessageCodec.INSTANCE, timeoutMs: Long = 10_000): Any? {
        val answer = AtomicReference<Optional<Any>>()
        send(channel, value, codec) { answer.set(Optional.ofNullable(it)) }
        idleUntil(timeoutMs) { answer.get() != null }
        return checkNotNull(answer.get()) { "no reply on $channel" }.orElse(null)
    }

    /** Sends a message from Dart; [onReply] gets the decoded reply whenever it comes. */
    fun send(channel: String, value: Any?, codec: MessageCodec<Any?>, onReply: (Any?) -> Unit) =
        engine.dartExecutor.dispatchFromDart(channel, codec.encodeMessage(value)) { onReply(codec.decodeMessage(it)) }

    /**
     * What a pigeon codec on Dart's side writes, read back with [appCodec]: ints go as 64-bit values, and a JSON object
     * {"#code": value} goes as the custom type code holding value (an enum's raw value or a data class's field list).
     */
    class PigeonCodec(private val appCodec: MessageCodec<Any?>) : StandardMessageCodec() {
        override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
            val tag = (value as? Map<*, *>)?.keys?.singleOrNull() as? String
            when {
                value is Int -> super.writeValue(stream, value.toLong())
                tag != null && tag.startsWith("#") -> {
                    stream.write(tag.substring(1).toInt())
                    writeValue(stream, (value as Map<*, *>).values.single())
                }
                else -> super.writeValue(stream, value)
            }
        }

        override fun decodeMessage(message: ByteBuffer?): Any? = appCodec.decodeMessage(message)
    }

    /** Reads the geocoding plugin's messages as Dart sees them: an instance (type 128) as {"#128": identifier}. */
    object GeocodingCodec : StandardMessageCodec() {
        override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? =
            if (type == 128.toByte()) mapOf("#128" to readValue(buffer)) else super.readValueOfType(type, buffer)
    }

    sealed class Reply {
        data class Success(val value: Any?) : Reply() { override fun toString() = "success: ${show(value)}" }
        data class Error(val code: String, val message: String?, val details: Any?) : Reply() {
            override fun toString() = "error: $code $message"
        }
        object NotImplemented : Reply() { override fun toString() = "not implemented" }
    }

    companion object {
        const val GEOCODING = "dev.flutter.pigeon.geocoding_android."

        /** Turns JSON text into the values the standard codec carries; {"#bytes": "<file>"} is that file's bytes. */
        fun fromJson(text: String?): Any? =
            if (text.isNullOrBlank()) null else plain(JSONArray("[$text]").get(0))

        private fun plain(value: Any?): Any? = when (value) {
            JSONObject.NULL, null -> null
            is JSONObject -> if (value.length() == 1 && value.has("#bytes")) File(value.getString("#bytes")).readBytes()
                else value.keys().asSequence().associateWith { plain(value.get(it)) }.toMutableMap()
            is JSONArray -> (0 until value.length()).map { plain(value.get(it)) }.toMutableList()
            else -> value
        }

        fun show(value: Any?): String = when (value) {
            is ByteArray -> "${value.size} bytes"
            is DoubleArray -> value.joinToString(", ", "[", "]")
            is String -> value
            is Map<*, *> -> value.entries.sortedBy { it.key.toString() }.joinToString(", ", "{", "}") { "${it.key}=${show(it.value)}" }
            is List<*> -> value.joinToString(", ", "[", "]") { show(it) }
            else -> value.toString()
        }
    }
}
