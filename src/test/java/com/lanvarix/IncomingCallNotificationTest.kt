/*
 * Exercises the incoming-call path from end to end. A push payload starts
 * IncomingCallForegroundService, which posts notification 9001 and plays the ringtone. Taps,
 * buttons, the dismiss timer, or Dart calls on the incoming-call channel then clear all three.
 * AndroidSide delivers pushes and pending intents and reports on services and notifications, while
 * DartSide records what the app sends Dart. settle is called after intents and Dart calls so the
 * resulting service work finishes before anything is asserted.
 */
package com.lanvarix

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.media.MediaPlayer
import com.lanvarix.dart.AndroidSide
import com.lanvarix.dart.DartSide
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class IncomingCallNotificationTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val dart = DartSide(controller.get().flutterEngine!!)
    private val android = AndroidSide(controller)
    private val channel = "com.lanvarix/incoming_call_notifications"

    /**
     * Looks the alert up by its fixed id 9001, so other notifications are ignored.
     */
    private fun alert(): Notification? = android.notifications.activeNotifications.firstOrNull { it.id == 9001 }?.notification

    private fun ringing(): Boolean {
        // Reads the player's static mediaPlayer field by reflection, so renaming that field breaks
        // this helper. A null player counts as not ringing.
        val field = IncomingCallRingtonePlayer::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }
        return (field.get(null) as MediaPlayer?)?.isPlaying == true
    }

    /**
     * Every ending must remove all three together: the alert, the foreground service and the
     * ringtone.
     */
    private fun assertCleared() {
        assertEquals(null, alert())
        assertFalse(android.isRunning(IncomingCallForegroundService::class.java))
        assertFalse(ringing())
    }

    @Test
    fun aPushRingsUntilItsDeadlineAndDropsOthersMeanwhile() {
        // The blank name gives way to caller_name as the title, and body becomes the text. A kind
        // with surrounding spaces still marks the call as video.
        android.push(mapOf("call_id" to "7", "name" to " ", "caller_name" to "Ana", "body" to "Hello", "kind" to " Video"))
        assertTrue(android.isRunning(IncomingCallForegroundService::class.java))
        val shown = alert()!!
        assertEquals("Ana", shown.extras.getCharSequence(Notification.EXTRA_TITLE))
        assertEquals("Hello", shown.extras.getCharSequence(Notification.EXTRA_TEXT))
        assertTrue(shown.extras.getBoolean(Notification.EXTRA_CALL_IS_VIDEO))
        assertTrue(ringing())

        // At 59 seconds the first call is still up. A second push in that time is dropped rather
        // than replacing the alert.
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS)
        android.push(mapOf("call_id" to "8", "title" to "Bo"))
        assertEquals("Ana", alert()!!.extras.getCharSequence(Notification.EXTRA_TITLE))

        // The 60th second reaches the deadline and the dismiss timer fires. After settling,
        // everything is cleared and a new push is accepted, this time titled from its alert field.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        android.settle()
        assertCleared()
        android.push(mapOf("call_id" to "8", "alert" to "Bo"))
        assertEquals("Bo", alert()!!.extras.getCharSequence(Notification.EXTRA_TITLE))
    }

    @Test
    fun dropsAPushWithoutAPositiveNumericCallId() {
        // Missing, zero and non-numeric call ids are each rejected before anything is shown,
        // played or sent to Dart.
        for (callId in listOf(null, "0", "abc")) android.push(mapOf("call_id" to callId, "name" to "Ana"))
        assertCleared()
        assertTrue(dart.fromApp.isEmpty())
    }

    @Test
    fun dartPrunesAndClearsTheAlert() {
        android.push(mapOf("call_id" to "7", "name" to "Ana"))
        // Pruning before the deadline leaves the call ringing.
        assertEquals(DartSide.Reply.Success(null), dart.call(channel, "pruneExpiredIncomingCalls"))
        android.settle()
        assertTrue(ringing())
        // The clock passes the deadline while the main looper, and so the dismiss timer, does not run.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61))
        // With the clock 61 s on, pruning alone must find the call expired and clear it.
        assertEquals(DartSide.Reply.Success(null), dart.call(channel, "pruneExpiredIncomingCalls"))
        android.settle()
        assertCleared()

        android.push(mapOf("call_id" to "9", "name" to "Bo"))
        // clearActiveIncomingCall clears a ringing call straight away, whatever its deadline.
        assertEquals(DartSide.Reply.Success(null), dart.call(channel, "clearActiveIncomingCall"))
        android.settle()
        assertCleared()
        // With nothing pending, deliverPendingPayload answers null and sends nothing. Unknown
        // methods get NotImplemented.
        assertEquals(DartSide.Reply.Success(null), dart.call(channel, "deliverPendingPayload"))
        assertEquals(DartSide.Reply.NotImplemented, dart.call(channel, "answer"))
        assertTrue(dart.fromApp.isEmpty())
    }

    @Test
    fun tapsAndButtonsReachDartAndDismissOnlyClears() {
        val clicked = "$channel notificationClicked"
        android.push(mapOf("call_id" to "7", "name" to "Ana"))
        // A tap on the body clears the call and sends notificationClicked with the payload plus
        // from_incoming_call and type. The keys appear in alphabetical order, as the expected
        // strings require.
        android.send(alert()!!.contentIntent)
        assertCleared()
        assertEquals(listOf("$clicked {call_id=7, from_incoming_call=true, name=Ana, type=incoming_call}"), dart.fromApp)

        // Answer and decline do the same, adding action_id accept or decline to the message.
        for ((button, actionId) in listOf(Notification.EXTRA_ANSWER_INTENT to "accept", Notification.EXTRA_DECLINE_INTENT to "decline")) {
            dart.fromApp.clear()
            android.push(mapOf("call_id" to "8", "name" to "Bo"))
            android.send(alert()!!.extras.getParcelable(button, PendingIntent::class.java)!!)
            assertCleared()
            assertEquals(listOf("$clicked {action_id=$actionId, call_id=8, from_incoming_call=true, name=Bo, type=incoming_call}"), dart.fromApp)
        }

        dart.fromApp.clear()
        android.push(mapOf("call_id" to "9", "name" to "Cy"))
        // Dismissing through deleteIntent only clears the call, and Dart hears nothing.
        android.send(alert()!!.deleteIntent)
        assertCleared()
        assertTrue(dart.fromApp.isEmpty())
    }

    @Test
    fun aTapThatStartsTheAppReachesDartOnceTheChannelIsRegistered() {
        // Models a cold start from a tap, where only the intent extras carry the call, with no
        // push behind it.
        val tap = Intent(controller.get(), MainActivity::class.java).putExtra("from_incoming_call", true).putExtra("call_id", "7")
        val coldStart = Robolectric.buildActivity(MainActivity::class.java, tap).create()
        val coldDart = DartSide(coldStart.get().flutterEngine!!)
        ShadowLooper.idleMainLooper()
        // After create and a looper pass, the click reaches the new engine's Dart side exactly
        // once, without the payload's name.
        assertEquals(listOf("$channel notificationClicked {call_id=7, from_incoming_call=true, type=incoming_call}"), coldDart.fromApp)
    }
}
