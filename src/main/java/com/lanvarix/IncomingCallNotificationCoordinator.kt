/*
 * Coordinates a single incoming-call alert. showIncomingCallNotification admits one call per
 * 60-second window using a deadline kept in shared preferences, then starts the foreground
 * service. If the service cannot start, it posts the notification and rings directly, and in both
 * cases it schedules a main-thread auto-dismiss. Notification buttons and taps carry the payload
 * as extras to IncomingCallActionReceiver or MainActivity. handleLaunchIntent then tears the alert
 * down, saves the extras as JSON and hands them to Dart as "notificationClicked" once register has
 * supplied the channel and context. clearActiveIncomingCall is the teardown shared by the timer,
 * the prune call and launch handling.
 */
package com.lanvarix

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

import org.json.JSONObject

object IncomingCallNotificationCoordinator {
    private const val PREFS = "incoming_call_notifications"
    private const val KEY_PENDING_PAYLOAD = "pending_payload_json"
    private const val KEY_ACTIVE_UNTIL_MS = "active_until_ms"
    /**
     * One value sets the preference deadline, the Handler dismiss timer and the notification's
     * setTimeoutAfter, so changing it moves all three together.
     */
    private const val AUTO_DISMISS_MS = 60_000L
    private const val CHANNEL_NAME = "com.lanvarix/incoming_call_notifications"
    /**
     * A fixed id means a newer call notification replaces the previous one instead of stacking
     * beside it.
     */
    const val NOTIFICATION_ID = 9001
    /**
     * Request codes are part of PendingIntent identity, so distinct codes keep the launch, accept,
     * decline and dismiss intents from replacing each other under FLAG_UPDATE_CURRENT.
     */
    private const val REQUEST_LAUNCH = 1001
    private const val REQUEST_ACCEPT = 1002
    private const val REQUEST_DECLINE = 1003
    private const val REQUEST_DISMISS = 1004
    private const val ACTION_ACCEPT = "com.lanvarix.action.INCOMING_CALL_ACCEPT"
    private const val ACTION_REJECT = "com.lanvarix.action.INCOMING_CALL_REJECT"
    private const val ACTION_DISMISS = "com.lanvarix.action.INCOMING_CALL_DISMISS"

    /**
     * Both stay null until register runs, and deliverPendingPayload does nothing while either is
     * missing, leaving the stored payload for a later attempt.
     */
    private var channel: MethodChannel? = null
    private var appContext: Context? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * This token tags the dismiss callback so scheduleAutoDismiss and cancelAutoDismiss remove
     * only that callback from the main handler.
     */
    private val DISMISS_TOKEN = Any()

    fun register(messenger: BinaryMessenger, context: Context) {
        appContext = context.applicationContext
        channel = MethodChannel(messenger, CHANNEL_NAME).apply {
            setMethodCallHandler { call, result ->
                when (call.method) {
                    "pruneExpiredIncomingCalls" -> {
                        pruneExpiredIncomingCalls(context)
                        result.success(null)
                    }
                    "clearActiveIncomingCall" -> {
                        clearActiveIncomingCall(context)
                        result.success(null)
                    }
                    "deliverPendingPayload" -> {
                        deliverPendingPayload()
                        result.success(null)
                    }
                    else -> result.notImplemented()
                }
            }
        }
        // Flushes a tap recorded before the channel existed, such as one that cold-started the app
        // from the notification.
        deliverPendingPayload()
    }

    fun showIncomingCallNotification(context: Context, payload: Map<String, String>) {
        // A missing, non-numeric or non-positive call_id drops the push; for example "abc" parses
        // to null, falls back to 0 and returns.
        val callId = payload["call_id"]?.toIntOrNull() ?: 0
        if (callId <= 0) {
            return
        }
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val now = System.currentTimeMillis()
        val activeUntil = prefs.getLong(KEY_ACTIVE_UNTIL_MS, 0L)
        // New calls are ignored, not queued, while an earlier deadline lies ahead; a second push
        // 20 s after the first (deadline first+60 s) is dropped.
        if (activeUntil > now) {
            return
        }

        IncomingCallNotificationChannels.ensureCreated(context)
        // The deadline is written before the service starts, so a push arriving during start-up
        // already sees it in the in-memory preferences.
        prefs.edit().putLong(KEY_ACTIVE_UNTIL_MS, now + AUTO_DISMISS_MS).apply()
        try {
            IncomingCallForegroundService.start(context.applicationContext, payload)
        } catch (e: Exception) {
            // Foreground service could not start: post the notification and ring directly.
            postIncomingCallNotification(context, payload, true)
            // Fallback ringing starts 5.8 s after the notification is posted.
            IncomingCallRingtonePlayer.play(context, 5_800L)
        }
        // Clears the alert after AUTO_DISMISS_MS even if no button is pressed.
        scheduleAutoDismiss(context.applicationContext)
    }

    /**
     * Clears only when a deadline exists and has passed; a missing key (read as 0) or a future
     * deadline leaves everything running. This covers cases where the Handler timer was lost or is
     * late.
     */
    fun pruneExpiredIncomingCalls(context: Context) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val activeUntil = prefs.getLong(KEY_ACTIVE_UNTIL_MS, 0L)
        if (activeUntil <= 0L || activeUntil > System.currentTimeMillis()) {
            return
        }
        clearActiveIncomingCall(context)
    }

    fun postIncomingCallNotification(context: Context, payload: Map<String, String>, playChannelSound: Boolean) {
        // With no NotificationManager nothing is posted, and any exception from building or
        // notifying is swallowed, so failure here is silent.
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        try {
            IncomingCallNotificationChannels.ensureCreated(context)
            manager.notify(NOTIFICATION_ID, buildIncomingCallNotification(context, payload, playChannelSound))
        } catch (e: Exception) {
        }
    }

    /**
     * Every PendingIntent carries the full payload as string extras, so the receiver and activity
     * see the same keys the push delivered.
     */
    fun buildIncomingCallNotification(
        context: Context,
        payload: Map<String, String>,
        playChannelSound: Boolean,
    ): Notification {
        val acceptIntent = buildActionIntent(context, ACTION_ACCEPT, payload)
        val acceptPending = PendingIntent.getBroadcast(
            context,
            REQUEST_ACCEPT,
            acceptIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )

        val declineIntent = buildActionIntent(context, ACTION_REJECT, payload)
        val declinePending = PendingIntent.getBroadcast(
            context,
            REQUEST_DECLINE,
            declineIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )

        val dismissIntent = buildActionIntent(context, ACTION_DISMISS, payload)
        val dismissPending = PendingIntent.getBroadcast(
            context,
            REQUEST_DISMISS,
            dismissIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )

        // A tap on the body opens MainActivity with from_incoming_call=true, which
        // handleLaunchIntent recognises even when the payload has no type key.
        val launchIntent = Intent(context, MainActivity::class.java).apply {
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP,
            )
            putExtra("from_incoming_call", true)
            payload.forEach { (key, value) -> putExtra(key, value) }
        }
        val launchPending = PendingIntent.getActivity(
            context,
            REQUEST_LAUNCH,
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )

        val callerName = resolveCallerName(payload)
        val body = resolveBody(payload)
        // True only for "video" in any letter case after trimming; a missing kind yields null,
        // which never equals "video".
        val isVideo = payload["kind"]?.trim().equals("video", ignoreCase = true)

        // Ongoing and not auto-cancelled, so the notification stays until clearActiveIncomingCall
        // cancels it or the system timeout removes it.
        return NotificationCompat.Builder(context, IncomingCallNotificationChannels.CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_notification)
            .setContentTitle(callerName)
            .setContentText(body)
            .setContentIntent(launchPending)
            .setDeleteIntent(dismissPending)
            .setAutoCancel(false)
            .setOngoing(true)
            .setTimeoutAfter(AUTO_DISMISS_MS)
            .setOnlyAlertOnce(true)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            .also { builder ->
                if (!playChannelSound) {
                    // Silent suppresses the channel's sound and vibration for this posting.
                    builder.setSilent(true)
                }
                // From Android 12, CallStyle provides the answer and decline buttons (note that
                // forIncomingCall takes decline first); older versions get two plain actions with
                // the same PendingIntents.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val caller = Person.Builder().setName(callerName).setImportant(true).build()
                    builder.setStyle(
                        NotificationCompat.CallStyle.forIncomingCall(caller, declinePending, acceptPending)
                            .also {
                                if (isVideo) {
                                    it.setIsVideo(true)
                                }
                            },
                    )
                } else {
                    builder.addAction(
                        R.drawable.ic_stat_notification,
                        context.getString(R.string.notification_call_accept),
                        acceptPending,
                    )
                    builder.addAction(
                        R.drawable.ic_stat_notification,
                        context.getString(R.string.notification_call_decline),
                        declinePending,
                    )
                }
            }
            .build()
    }

    /**
     * The timer is cancelled first so it cannot fire after a manual clear. Removing the deadline
     * lets the next push through, and then sound, service and notification are stopped.
     */
    fun clearActiveIncomingCall(context: Context) {
        cancelAutoDismiss()
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit()
            .remove(KEY_ACTIVE_UNTIL_MS)
            .apply()
        IncomingCallRingtonePlayer.stop()
        IncomingCallForegroundService.stop(context)
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
    }

    /**
     * Every non-null extra becomes its toString, so Boolean or Int extras arrive as strings; null
     * values are skipped.
     */
    fun payloadFromIntent(intent: Intent): Map<String, String> {
        val payload = mutableMapOf<String, String>()
        intent.extras?.keySet()?.forEach { key ->
            val value = intent.extras?.get(key) ?: return@forEach
            payload[key] = value.toString()
        }
        return payload
    }

    fun handleLaunchIntent(context: Context, intent: Intent?) {
        if (intent == null) {
            return
        }
        val launchType = intent.getStringExtra("type")?.trim().orEmpty()
        // A launch counts as call-related through type "incoming_call" (set on action-receiver
        // intents) or through the flag set on the notification's content intent.
        val fromIncomingCall = launchType == "incoming_call" ||
            intent.getBooleanExtra("from_incoming_call", false)
        if (!fromIncomingCall) {
            return
        }

        // The ringtone and notification stop here, before delivery, even if Dart is not yet
        // listening.
        clearActiveIncomingCall(context)
        val actionId = intent.getStringExtra("action_id")?.trim().orEmpty()
        // Only one pending payload is kept, so a newer tap overwrites an undelivered older one.
        storePendingPayload(context, intent, actionId)
        deliverPendingPayload()
    }

    fun storePendingPayload(context: Context, intent: Intent, actionId: String) {
        val payload = intentExtrasToPayload(intent, actionId)
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_PENDING_PAYLOAD, payload.toString())
            .apply()
    }

    /**
     * Uses the content intent's flags on the package's launcher activity, copying only String,
     * Int, Long and Boolean extras; it returns quietly if no launch intent exists.
     */
    fun launchForIncomingCall(context: Context, intent: Intent) {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        launch.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP,
        )
        launch.putExtra("from_incoming_call", true)
        copyIntentExtras(intent, launch)
        context.startActivity(launch)
    }

    /**
     * Posted to the main thread, where MethodChannel calls must run. The stored payload is removed
     * right after invokeMethod, without waiting for any reply from Dart.
     */
    fun deliverPendingPayload() {
        mainHandler.post {
            val channel = channel ?: return@post
            val context = appContext ?: return@post
            val payload = readPendingPayload(context) ?: return@post
            channel.invokeMethod("notificationClicked", payload)
            clearPendingPayload(context)
        }
    }

    private fun buildActionIntent(
        context: Context,
        action: String,
        payload: Map<String, String>,
    ): Intent {
        // Payload extras are put after type, so a payload key named "type" overrides
        // "incoming_call".
        return Intent(context, IncomingCallActionReceiver::class.java).apply {
            this.action = action
            putExtra("type", "incoming_call")
            payload.forEach { (key, value) -> putExtra(key, value) }
        }
    }

    /**
     * Takes the first non-blank of name, caller_name, sender_name and title, then alert; for
     * example {"name":" ","title":"Front desk"} gives "Front desk".
     */
    private fun resolveCallerName(payload: Map<String, String>): String {
        for (key in listOf("name", "caller_name", "sender_name", "title")) {
            val value = payload[key]?.trim()
            if (!value.isNullOrEmpty()) {
                return value
            }
        }
        val alert = payload["alert"]?.trim()
        if (!alert.isNullOrEmpty()) {
            return alert
        }
        return "Incoming call"
    }

    private fun resolveBody(payload: Map<String, String>): String {
        // body is read only when alert is absent; {"alert":"  ","body":"Hi"} trims alert to "" and
        // returns the default text.
        val body = payload["alert"]?.trim() ?: payload["body"]?.trim() ?: ""
        return body.ifEmpty { "Tap Accept or Decline." }
    }

    /**
     * Removing by token first means a newer call restarts the 60 s countdown instead of adding a
     * second timer. uptimeMillis pauses in deep sleep, so this can fire later than the wall-clock
     * deadline that pruneExpiredIncomingCalls checks.
     */
    private fun scheduleAutoDismiss(context: Context) {
        mainHandler.removeCallbacksAndMessages(DISMISS_TOKEN)
        mainHandler.postAtTime(
            {
                clearActiveIncomingCall(context)
            },
            DISMISS_TOKEN,
            SystemClock.uptimeMillis() + AUTO_DISMISS_MS,
        )
    }

    private fun cancelAutoDismiss() {
        mainHandler.removeCallbacksAndMessages(DISMISS_TOKEN)
    }

    private fun clearPendingPayload(context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit()
            .remove(KEY_PENDING_PAYLOAD)
            .apply()
    }

    /**
     * Returns null for a missing, blank or unparsable stored value.
     */
    private fun readPendingPayload(context: Context): Map<String, String>? {
        val stored = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getString(KEY_PENDING_PAYLOAD, null)
            ?.trim()
            .orEmpty()
        if (stored.isEmpty()) {
            return null
        }
        return try {
            val json = JSONObject(stored)
            // optString renders every value, nested ones included, as a String.
            json.keys().asSequence().associateWith { key -> json.optString(key, "") }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Mirrors payloadFromIntent but builds JSON; action_id is added only when non-empty, and type
     * is always forced to "incoming_call".
     */
    private fun intentExtrasToPayload(intent: Intent, actionId: String): JSONObject {
        val payload = JSONObject()
        intent.extras?.keySet()?.forEach { key ->
            val value = intent.extras?.get(key) ?: return@forEach
            payload.put(key, value.toString())
        }
        if (actionId.isNotEmpty()) {
            payload.put("action_id", actionId)
        }
        payload.put("type", "incoming_call")
        return payload
    }

    /**
     * Extras of other types, such as Double, Bundle or arrays, are not copied.
     */
    private fun copyIntentExtras(source: Intent, target: Intent) {
        source.extras?.keySet()?.forEach { key ->
            val value = source.extras?.get(key) ?: return@forEach
            when (value) {
                is String -> target.putExtra(key, value)
                is Int -> target.putExtra(key, value)
                is Long -> target.putExtra(key, value)
                is Boolean -> target.putExtra(key, value)
            }
        }
    }
}
