/*
 * Checks the ongoing-call notification that Dart drives on its channel. "start" with a map of
 * labels and flags brings up OngoingCallForegroundService with a call-style notification, and
 * "stop" takes both down. The notification's hang-up button, speaker action and body send hangUp,
 * toggleSpeaker and openCall back to Dart. The start helper settles the service work after each
 * call so that assertions see the posted notification.
 */
package com.lanvarix

import android.app.Notification
import android.app.PendingIntent
import com.lanvarix.dart.AndroidSide
import com.lanvarix.dart.DartSide
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OngoingCallNotificationTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val dart = DartSide(controller.get().flutterEngine!!)
    private val android = AndroidSide(controller)
    private val channel = "com.lanvarix/ongoing_call_notifications"

    /**
     * Settling after the reply lets the service start and post its notification before the caller
     * inspects it.
     */
    private fun start(arguments: Any?): DartSide.Reply = dart.call(channel, "start", arguments).also { android.settle() }

    /**
     * singleOrNull yields null when there is no notification and also when there are several.
     */
    private fun shown(): Notification? = android.notifications.activeNotifications.singleOrNull()?.notification

    @Test
    fun startPutsUpTheOngoingCallAndStopRemovesIt() {
        val arguments = mapOf(
            "peerName" to "Ana", "statusText" to "On call", "hangUpLabel" to "End", "speakerLabel" to "Loud",
            "showSpeaker" to true, "isVideo" to true, "startedAtMs" to 1_700_000_000_000L, "hasChronometer" to true,
        )
        assertEquals(DartSide.Reply.Success(null), start(arguments))
        assertTrue(android.isRunning(OngoingCallForegroundService::class.java))
        val notification = shown()!!
        assertEquals("Ana", notification.extras.getCharSequence(Notification.EXTRA_TITLE))
        assertEquals("On call", notification.extras.getCharSequence(Notification.EXTRA_TEXT))
        // The ongoing flag keeps the user from swiping the notification away.
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertTrue(notification.extras.getBoolean(Notification.EXTRA_CALL_IS_VIDEO))
        // CallStyle adds the hang-up button with the platform's label before the app's own actions.
        assertEquals(listOf("Hang Up", "Loud"), notification.actions.map { it.title.toString() })
        // hasChronometer turns on the chronometer, and startedAtMs becomes the notification's
        // when, so the timer counts from that instant.
        assertTrue(notification.extras.getBoolean(Notification.EXTRA_SHOW_CHRONOMETER))
        assertEquals(1_700_000_000_000L, notification.`when`)

        assertEquals(DartSide.Reply.Success(null), dart.call(channel, "stop").also { android.settle() })
        assertFalse(android.isRunning(OngoingCallForegroundService::class.java))
        assertEquals(null, shown())
        // An unknown method such as pause answers NotImplemented.
        assertEquals(DartSide.Reply.NotImplemented, dart.call(channel, "pause"))
    }

    @Test
    fun missingArgumentsFallBackAndOthersAreBadArgs() {
        // Arguments that are not a map, here a list or null, are rejected with bad_args and start
        // no service.
        assertEquals("bad_args", (start(listOf("Ana")) as DartSide.Reply.Error).code)
        assertEquals("bad_args", (start(null) as DartSide.Reply.Error).code)
        assertFalse(android.isRunning(OngoingCallForegroundService::class.java))

        // An empty map is accepted. The title falls back to Call, only the platform hang-up action
        // appears, and the chronometer and video are off.
        assertEquals(DartSide.Reply.Success(null), start(emptyMap<String, Any>()))
        val notification = shown()!!
        assertEquals("Call", notification.extras.getCharSequence(Notification.EXTRA_TITLE))
        assertEquals(listOf("Hang Up"), notification.actions.map { it.title.toString() })
        assertFalse(notification.extras.getBoolean(Notification.EXTRA_SHOW_CHRONOMETER))
        assertFalse(notification.extras.getBoolean(Notification.EXTRA_CALL_IS_VIDEO))
    }

    @Test
    fun hangUpSpeakerAndOpenReachDart() {
        start(mapOf("peerName" to "Ana", "speakerLabel" to "Loud", "showSpeaker" to true))
        val notification = shown()!!
        // The hang-up intent comes from the call-style extras. The speaker intent comes from the
        // action titled with speakerLabel.
        android.send(notification.extras.getParcelable(Notification.EXTRA_HANG_UP_INTENT, PendingIntent::class.java)!!)
        android.send(notification.actions.single { it.title == "Loud" }.actionIntent)
        android.send(notification.contentIntent)
        assertEquals(listOf("$channel hangUp null", "$channel toggleSpeaker null", "$channel openCall null"), dart.fromApp)
        // Hanging up only tells Dart; the service keeps running until Dart calls "stop".
        assertTrue(android.isRunning(OngoingCallForegroundService::class.java))
    }
}
