package com.lanvarix

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/** Receives the app's pushes; a push's data map may announce an incoming call. */
class PushMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        IncomingCallNotificationCoordinator.showIncomingCallNotification(this, message.data)
    }
}
