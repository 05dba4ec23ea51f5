package com.lanvarix

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/** The quiet channel of the ongoing-call notification. */
object OngoingCallNotificationChannels {
    const val CHANNEL_ID = "ongoing_call"

    /** Creating a channel that exists already only updates its name, so this is safe to call again. */
    fun ensureCreated(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(
            CHANNEL_ID,
            context.getString(R.string.notification_channel_ongoing_call),
            NotificationManager.IMPORTANCE_LOW,
        )
        context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
    }
}
