/*
 * Checks that TaskRunnable runs the matching callback for its target, argument, time and int. The
 * tests cover first-frame notices for a video player and touch recording for session replay.
 * Robolectric supplies the MotionEvent instances.
 */
package app.dispatch

import android.view.MotionEvent
import app.media.MediaPlayerListener
import app.media.PlayerAgent
import app.media.analytics.FirstFrameEvent
import app.replay.ReplayConfig
import app.replay.ReplayTouchRecorder
import com.posthog.internal.PostHogLogger
import com.posthog.internal.replay.RRMouseInteraction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    @Test
    fun firstFrameReachesListenersOnlyForTheCurrentOutput() {
        val player = PlayerAgent()
        val notifier = VideoFrameNotifier(MediaPlayerListener(player))
        val surface = Any()
        player.videoOutput = surface
        // Both runs reach the analytics listeners with their render times. Only the run whose
        // surface is the player's current output reaches the player's own listeners.
        TaskRunnable(notifier, surface, 40L, 0).run()
        TaskRunnable(notifier, Any(), 50L, 0).run()
        val analytics = player.analytics.listeners.sent
        assertEquals(listOf(40L, 50L), analytics.map { (it[1] as FirstFrameEvent).renderTimeMs })
        val heard = player.listeners.sent.single()
        assertEquals(26, heard[0])
        assertEquals(27, (heard[1] as com.google.firebase.remoteconfig.b_2).kind)
    }

    @Test
    fun touchesAreRecordedAsStartAndEndAndFailuresLogged() {
        val logged = mutableListOf<String>()
        val logger = object : PostHogLogger {
            override fun log(message: String) { logged.add(message) }
            override fun isEnabled() = true
        }
        val recorder = ReplayTouchRecorder(ReplayConfig(logger)).apply { isRecording = true }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            // Down, move and up run in turn, and only down and up are recorded, as start and end.
            TaskRunnable(recorder, MotionEvent.obtain(0, 0, action, 1f, 1f, 0), 5L, 99).run()
        }
        assertEquals(listOf(RRMouseInteraction.TouchStart, RRMouseInteraction.TouchEnd), recorder.touches)
        val failing = object : ReplayTouchRecorder(ReplayConfig(logger)) {
            override fun recordTouch(timestamp: Long, event: MotionEvent, type: RRMouseInteraction) = throw IllegalStateException("full")
        }.apply { isRecording = true }
        // The thrown exception is caught and logged instead of escaping run.
        TaskRunnable(failing, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0), 5L, 99).run()
        // The single log line names the listener and ends with the exception and a full stop.
        assertTrue(logged.single().startsWith("Executor#OnTouchEventListener ") && logged.single().endsWith("failed: java.lang.IllegalStateException: full."))
    }
}
