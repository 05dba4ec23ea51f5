package com.lanvarix

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

// RU: Мост MethodChannel между Flutter и foreground service + входящий intent «вернуть в приложение».
// EN: Bridges MethodChannel between Flutter and the foreground call service, plus inbound app-launch intents from notification actions.
// ES: Conecta Flutter con el servicio mediante el MethodChannel, y los intents de regreso a la app desde las acciones.
// DE: Verbindet Flutter und Service plus eingehende App-Start-Intents für Benachrichtigungsaktionen.
object OngoingCallNotificationCoordinator {
    private val mainHandler = Handler(Looper.getMainLooper())

    private var channel: MethodChannel? = null

    fun register(messenger: BinaryMessenger, context: Context) {
        // Runs before the handler is installed, so it always precedes any "start" call Flutter can
        // send on this channel.
        OngoingCallNotificationChannels.ensureCreated(context)
        // A later register replaces this channel for invokeFlutter. Until the first register,
        // notify calls are dropped because channel is null.
        channel = MethodChannel(messenger, "com.lanvarix/ongoing_call_notifications").apply {
            setMethodCallHandler { call: MethodCall, result: MethodChannel.Result ->
                when (call.method) {
                    "start" -> {
                        // Null or non-map arguments answer "bad_args" and start no service.
                        val args = call.arguments as? Map<*, *>
                        if (args == null) {
                            result.error("bad_args", "Missing start args", null)
                            return@setMethodCallHandler
                        }
                        // Missing keys fall back to empty strings, false flags and a start time of
                        // 0. Dart ints may arrive as Integer or Long, so startedAtMs is read
                        // through Number.
                        val peerName = args["peerName"]?.toString() ?: ""
                        val statusText = args["statusText"]?.toString() ?: ""
                        val hangUpLabel = args["hangUpLabel"]?.toString() ?: ""
                        val speakerLabel = args["speakerLabel"]?.toString() ?: ""
                        val showSpeaker = args["showSpeaker"] as? Boolean ?: false
                        val isVideo = args["isVideo"] as? Boolean ?: false
                        val startedAtMs = (args["startedAtMs"] as? Number)?.toLong() ?: 0L
                        val hasChronometer = args["hasChronometer"] as? Boolean ?: false
                        OngoingCallForegroundService.start(
                            context,
                            peerName,
                            statusText,
                            hangUpLabel,
                            speakerLabel,
                            showSpeaker,
                            isVideo,
                            startedAtMs,
                            hasChronometer,
                        )
                        result.success(null)
                    }
                    "stop" -> {
                        OngoingCallForegroundService.stop(context)
                        result.success(null)
                    }
                    else -> result.notImplemented()
                }
            }
        }
    }

    fun notifyHangUp() {
        invokeFlutter("hangUp")
    }

    fun notifyToggleSpeaker() {
        invokeFlutter("toggleSpeaker")
    }

    fun notifyOpenCall() {
        invokeFlutter("openCall")
    }

    private fun invokeFlutter(method: String) {
        // Posted to the main looper because MethodChannel calls must run on the platform thread.
        // The channel is read when the post runs, not when it is queued.
        mainHandler.post { channel?.invokeMethod(method, null) }
    }

    /** Сообщает Flutter открыть звонок, если intent пришёл из текущего звонка. */
    fun handleLaunchIntent(intent: Intent?) {
        // Either the action or the boolean extra is enough. A null intent, or one with neither,
        // does nothing.
        if (intent?.action == "com.lanvarix.action.ONGOING_CALL_OPEN" ||
            intent?.getBooleanExtra("from_ongoing_call", false) == true
        ) {
            notifyOpenCall()
        }
    }
}
