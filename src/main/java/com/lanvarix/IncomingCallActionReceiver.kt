package com.lanvarix

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the incoming-call notification's buttons and its dismissal. Accept and decline open the app
 * with an action_id, and handleLaunchIntent hands them to Dart; dismiss only clears the alert.
 */
class IncomingCallActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val actionId = when (intent.action) {
            "com.lanvarix.action.INCOMING_CALL_ACCEPT" -> "accept"
            "com.lanvarix.action.INCOMING_CALL_REJECT" -> "decline"
            "com.lanvarix.action.INCOMING_CALL_DISMISS" -> {
                IncomingCallNotificationCoordinator.clearActiveIncomingCall(context)
                return
            }
            else -> return
        }
        intent.putExtra("action_id", actionId)
        IncomingCallNotificationCoordinator.launchForIncomingCall(context, intent)
    }
}
