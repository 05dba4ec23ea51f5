package com.lanvarix

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat

/**
 * Holds the incoming-call alert in the foreground: its notification carries the call and the service
 * rings while it runs. Destroying it stops the ringtone and removes the notification.
 */
class IncomingCallForegroundService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val payload = intent?.let { IncomingCallNotificationCoordinator.payloadFromIntent(it) }.orEmpty()
        // The service rings itself, so the notification is posted silent.
        startForeground(IncomingCallNotificationCoordinator.NOTIFICATION_ID, IncomingCallNotificationCoordinator.buildIncomingCallNotification(this, payload, false))
        IncomingCallRingtonePlayer.play(this)
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        IncomingCallRingtonePlayer.stop()
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }

    companion object {
        fun start(context: Context, payload: Map<String, String>) {
            val intent = Intent(context, IncomingCallForegroundService::class.java)
            payload.forEach { (key, value) -> intent.putExtra(key, value) }
            ContextCompat.startForegroundService(context, intent)
        }

        fun stop(context: Context) {
            context.stopService(Intent(context, IncomingCallForegroundService::class.java))
        }
    }
}
