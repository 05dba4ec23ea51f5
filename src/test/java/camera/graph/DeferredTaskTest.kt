/*
 * Tests DeferredTask in four setups, each chosen by its arguments. It builds a camera session
 * config from the current stream request, throttles flag reloads on a fake clock, swaps composer
 * state around a nested compose and scans anchors, and caches a draw decision for a replay
 * recorder.
 */
package camera.graph

import analytics.AnalyticsClient
import anchors.AnchorPosition
import android.view.View
import app.async.SessionConfigBuilder
import changes.ChangeList
import changes.PendingChanges
import composition.Anchor
import composition.ChangeTracker
import composition.Composer
import composition.SlotCursor
import composition.SlotReader
import config.ReplayConfig
import config.TimeProvider
import core.RequestState
import core.StreamRequest
import drawing.DrawState
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import replay.ReplayRecorder
import state.CameraInfoImpl
import state.CameraState

@RunWith(RobolectricTestRunner::class)
class DeferredTaskTest {
    /**
     * A settable fake clock, so tests can move nanoseconds and milliseconds directly.
     */
    private class Clock(var nanos: Long = 0, var millis: Long = 0) : TimeProvider {
        override fun nanoTime() = nanos
        override fun currentTimeMillis() = millis
    }

    @Test
    fun buildsTheSessionConfigFromTheActiveStreamRequest() {
        val calls = ArrayList<List<Any?>>()
        val builder = object : SessionConfigBuilder {
            override fun build(operatingMode: Int, streamRequest: Any?, highSpeed: Boolean, cameraState: Any?, template: Any?,
                imageOutputs: Map<*, *>, streamParameters: Map<*, *>): Any? = listOf(operatingMode, streamRequest).also { calls += it }
        }
        val info = CameraInfoImpl()
        val request = StreamRequest(5)
        info.requestState.value = RequestState(true)
        info.streamRequest.value = request
        // The request state is active, so the builder receives mode 5 and the request.
        DeferredTask(info, builder, CameraState(), 0).invoke()
        info.requestState.value = RequestState(false)
        DeferredTask(info, builder, CameraState(), 0).invoke()
        // A custom mode passes through; an inactive request counts as no stream request.
        assertEquals(listOf(listOf(5, request), listOf(0, null)), calls)
    }

    @Test
    fun reloadsFlagsAtMostOnceEveryThirtySeconds() {
        val clock = Clock(millis = 39_999)
        val client = AnalyticsClient(ReplayConfig().apply { timeProvider = clock })
        // Runs mode 14 for one event and also checks that the Ref flag matches the returned
        // Boolean.
        fun reload(event: String) = Ref.BooleanRef().let { ref -> (DeferredTask(event, client, ref, 14).invoke() as Boolean).also { assertEquals(it, ref.element) } }
        // Nothing has reloaded yet, so "$identify" triggers a reload.
        assertTrue(reload("\$identify"))
        // The second call is refused, since the first one left a reload pending.
        assertFalse(reload("\$identify"))
        client.flagReloadPending = false
        client.lastFlagReloadMillis = 10_000
        // With nothing pending and the last reload at 10_000, 39_999 − 10_000 = 29_999 ms is under
        // 30 s, so there is no reload.
        assertFalse(reload("\$identify"))
        // "pageview" never triggers a reload in this test.
        assertFalse(DeferredTask("pageview", client, Ref.BooleanRef(), 14).invoke() as Boolean)
        clock.millis = 40_000
        // At 40_000 a full 30 s has passed, yet "$snapshot" still gives no reload.
        // "$groupidentify" does.
        assertFalse(reload("\$snapshot"))
        assertTrue(reload("\$groupidentify"))
    }

    @Test
    fun nestedComposeRestoresTheComposerAndAnchorScanMergesFollowingChanges() {
        val outer = ChangeList()
        val inner = ChangeList()
        val outerReader = SlotReader()
        val innerReader = SlotReader()
        var seen: List<Any?> = emptyList()
        val composer = object : Composer(ChangeTracker(outer), outerReader) {
            override fun compose(content: Any?, invalidations: Any?) {
                // Records the composer state seen during the nested compose.
                seen = listOf(changeTracker.changeList, reader, nodeCounts, changeTracker.enabled)
            }
        }
        composer.nodeCounts = intArrayOf(1)
        DeferredTask(composer, inner, innerReader, composition.ContentState()).invoke()
        // During compose, the inner change list and reader are in use, nodeCounts is null and
        // change tracking is off.
        assertEquals(listOf(inner, innerReader, null, false), seen)
        // After invoke, the outer list, reader, node counts and enabled tracking are all restored.
        assertSame(outer, composer.changeTracker.changeList)
        assertSame(outerReader, composer.reader)
        assertEquals(1, composer.nodeCounts!![0])
        assertTrue(composer.changeTracker.enabled)

        val a = Anchor(4)
        val b = Anchor(9)
        // The cursor starts at group 1, with anchors at 2, 4 and 9.
        val cursor = SlotCursor(1, listOf(Anchor(2), a, b))
        val pending = PendingChanges(listOf(AnchorPosition(null, 3), AnchorPosition(Anchor(12), 12), AnchorPosition(Anchor(15), 15)))
        // Starting from anchor a, the cursor moves to 4. The expected result lists a and b, then
        // the null-anchored change reported at 9, then the change at 15. The change at 12 does not
        // appear.
        val result = DeferredTask(a, cursor, pending, 2).invoke()
        assertEquals(4, cursor.currentGroup)
        assertEquals(listOf(AnchorPosition(a, 4), AnchorPosition(b, 9), AnchorPosition(null, 9), AnchorPosition(pending.changes[2].anchor, 15)), result)
    }

    @Test
    fun drawDecisionIsCachedAndCheckedAtMostOncePerSecond() {
        val clock = Clock(nanos = 5_000_000_000)
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val recorder = ReplayRecorder(context, ReplayConfig().apply { timeProvider = clock }, null)
        val view = View(context)
        val state = DrawState()
        // While the recorder is enabled, the check runs once, counts one draw, stamps the clock
        // time and caches false.
        DeferredTask(recorder, view, state, 17).invoke()
        assertEquals(1L, state.drawCount)
        assertEquals(5_000_000_000, state.lastCheckNanos)
        assertEquals(false, state.cachedDecision)
        val off = DrawState()
        recorder.enabled.value = false
        // A disabled recorder caches false without checking, so lastCheckNanos stays 0.
        DeferredTask(recorder, view, off, 17).invoke()
        assertEquals(false, off.cachedDecision)
        assertEquals(0L, off.lastCheckNanos)
    }
}
