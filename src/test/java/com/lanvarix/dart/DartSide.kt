package com.lanvarix.dart

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.FlutterException
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.shadows.ShadowLooper
import java.nio.ByteBuffer

/** Plays Dart's part on the engine's messenger: calls the app's channels and records what the app sends back. */
class DartSide(private val engine: FlutterEngine) {
    /** Each method call the app made towards Dart, as "channel method arguments". */
    val fromApp = mutableListOf<String>()
    var onFromApp: (String) -> Unit = {}

    init {
        engine.dartExecutor.setDartSide { channel, message, reply ->
            val line = describe(channel, message)
            synchronized(fromApp) { fromApp.add(line) }
            onFromApp(line)
            reply.reply(null)
        }
    }

    private fun describe(channel: String, message: ByteBuffer?): String {
        if (message == null) return "$channel (end)"
        val call: MethodCall = try {
            StandardMethodCodec.INSTANCE.decodeMethodCall(message.duplicate())
        } catch (e: RuntimeException) {
            return "$channel ${message.remaining()} bytes"
        }
        return "$channel ${call.method} ${show(call.arguments)}"
    }

    /** Sends a method call from Dart and waits, running the main looper, for the reply. */
    fun call(channel: String, method: String, arguments: Any? = null, timeoutMs: Long = 10_000): Reply {
        var answer: Reply? = null
        val message = StandardMethodCodec.INSTANCE.encodeMethodCall(MethodCall(method, arguments))
        engine.dartExecutor.dispatchFromDart(channel, message) { reply ->
            answer = if (reply == null) Reply.NotImplemented else try {
                Reply.Success(StandardMethodCodec.INSTANCE.decodeEnvelope(reply))
            } catch (e: FlutterException) {
                Reply.Error(e.code, e.message, e.details)
            }
        }
        val deadline = System.currentTimeMillis() + timeoutMs
        while (answer == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            if (answer == null) Thread.sleep(5)
        }
        return answer ?: Reply.Error("timeout", "no reply on $channel $method", null)
    }

    sealed class Reply {
        data class Success(val value: Any?) : Reply() { override fun toString() = "success: ${show(value)}" }
        data class Error(val code: String, val message: String?, val details: Any?) : Reply() {
            override fun toString() = "error: $code $message"
        }
        object NotImplemented : Reply() { override fun toString() = "not implemented" }
    }

    companion object {
        /** Turns JSON text into the values the standard codec carries. */
        fun fromJson(text: String?): Any? =
            if (text.isNullOrBlank()) null else plain(JSONArray("[$text]").get(0))

        private fun plain(value: Any?): Any? = when (value) {
            JSONObject.NULL, null -> null
            is JSONObject -> value.keys().asSequence().associateWith { plain(value.get(it)) }.toMutableMap()
            is JSONArray -> (0 until value.length()).map { plain(value.get(it)) }.toMutableList()
            else -> value
        }

        fun show(value: Any?): String = when (value) {
            is ByteArray -> "${value.size} bytes"
            is String -> value
            is Map<*, *> -> value.entries.sortedBy { it.key.toString() }.joinToString(", ", "{", "}") { "${it.key}=${show(it.value)}" }
            is List<*> -> value.joinToString(", ", "[", "]") { show(it) }
            else -> value.toString()
        }
    }
}
