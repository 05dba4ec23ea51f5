/*
 * Tests DispatchRunnable, whose integer argument picks the action run on the given target. The
 * cases covered are delivering an audio session id, handling a pending message, running a one-shot
 * runnable and resetting a playback timer.
 */
package com.my.tracker.obfuscated

import activity.DrawnReportExecutor
import android.os.Handler
import android.os.Looper
import common.LooperHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import player.MediaPlayerEngine
import player.PendingMessage
import player.PlaybackFailure
import player.PlayerHost
import video.PlaybackTimer
import video.VideoRendererState

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    @Test
    fun audioSessionIdIsGeneratedAndPostedToTheTrackersLooper() {
        val engine = MediaPlayerEngine().apply { context = org.robolectric.RuntimeEnvironment.getApplication() }
        // The tracker posts through the main looper, so its delivery happens only once the looper
        // is idled below.
        engine.audioSessionTracker.handler = LooperHandler(Handler(Looper.getMainLooper()))
        DispatchRunnable(engine, 12).run()
        shadowOf(Looper.getMainLooper()).idle()
        val id = engine.audioSessionTracker.audioSessionId
        assertTrue(id > 0)
        assertEquals(id, engine.audioSessionTracker.deliveredSessionId)
    }

    @Test
    fun pendingMessageIsMarkedProcessedEvenWhenDeliveryFails() {
        val message = PendingMessage({ _, _ -> throw PlaybackFailure("bad") }, 1, null)
        // The handler's failure comes out wrapped in a RuntimeException whose cause is the
        // original exception.
        val error = runCatching { DispatchRunnable(PlayerHost(), message).run() }.exceptionOrNull()
        assertTrue(error is RuntimeException && error.cause is PlaybackFailure)
        // The message still counts as processed although its handler threw.
        assertTrue(message.processed)
        val host = PlayerHost()
        DispatchRunnable(host, 0).run()
        // Selector 0 on a fresh host sends exactly one analytics event, and its first value is
        // 1034.
        assertEquals(1034, host.analytics.listeners.sent.single()[0])
    }

    @Test
    fun drawnRunnableRunsOnceAndTimerResetsFromTheThresholdOn() {
        var runs = 0
        val executor = DrawnReportExecutor().apply { currentRunnable = Runnable { runs++ } }
        DispatchRunnable(executor, 15).run()
        // The second run finds the runnable already cleared, so it has run only once.
        DispatchRunnable(executor, 15).run()
        assertEquals(1, runs)
        assertNull(executor.currentRunnable)
        val timer = PlaybackTimer().apply { owner.state = VideoRendererState(); elapsed = 299999L }
        DispatchRunnable(timer, 19).run()
        assertFalse((timer.owner.state as VideoRendererState).resetPending)
        // The threshold is inclusive: 299999 leaves no reset pending, while 300000 sets one and
        // zeroes the elapsed time.
        timer.elapsed = 300000L
        DispatchRunnable(timer, 19).run()
        assertTrue((timer.owner.state as VideoRendererState).resetPending)
        assertEquals(0L, timer.elapsed)
    }
}
