/*
 * Tests two setups of LiveSegmentTracker and two setups of MinTimestampTracker. The first tracker
 * renumbers segments across manifest refreshes. The second one throttles refresh callbacks against
 * a fake clock and the Robolectric main looper. MinTimestampTracker keeps a minimum for each key
 * from looper messages, or from direct handleMessage calls.
 */
package app.timeline

import android.os.Handler
import android.os.Looper
import app.graphics.GraphicsContext
import app.order.OrderRecord
import app.range.MinSource
import app.source.TimestampSource
import app.timing.TargetHolder
import app.timing.TimestampEntry
import index.SegmentIndex
import java.time.Duration
import java.util.TreeMap
import manifest.Representation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import source.BehindLiveWindowException
import threading.MainThreadHandler
import time.DateProvider

@RunWith(RobolectricTestRunner::class)
class TimelineTest {
    /** An explicit index of [count] one-millisecond segments from [first], the first one starting at [startUs]. */
    private class Index(val first: Long, val count: Long, val startUs: Long) : SegmentIndex {
        override fun isExplicit() = true
        override fun getSegmentCount(periodDurationUs: Long) = count
        override fun getFirstSegmentNum() = first
        /**
         * Segment times are linear, so getSegmentNum inverts this for whole segments: in Index(10,
         * 5, 10_000), segment 12 starts at 12_000 µs, and time 12_500 maps back to 12.
         */
        override fun getTimeUs(segmentNum: Long) = startUs + (segmentNum - first) * 1000
        override fun getDurationUs(segmentNum: Long, periodDurationUs: Long) = 1000L
        override fun getSegmentNum(timeUs: Long, periodDurationUs: Long) = first + (timeUs - startUs) / 1000
        override fun getFirstAvailableSegmentNum(periodDurationUs: Long, nowUnixTimeUs: Long) = first
        override fun getAvailableSegmentCount(periodDurationUs: Long, nowUnixTimeUs: Long) = count
    }

    /**
     * The index is passed both inside the Representation and as its own argument, and shift goes
     * in fifth. The tests read the resulting shift back through minUpdatePeriodNs.
     */
    private fun holder(index: SegmentIndex, shift: Long) = LiveSegmentTracker(0L, Representation(index), null, null, shift, index, 0)

    @Test
    fun liveSegmentTrackerShiftsNumbersAcrossManifestRefreshes() {
        // The old index covers segments 10..14, that is 10_000..15_000 µs.
        val old = holder(Index(10, 5, 10_000), 100)
        val continued = old.refreshSegments(7L, Representation(Index(0, 3, 15_000)))
        assertEquals(115L, continued.minUpdatePeriodNs)
        // The last number is new first 0 + count 3 − 1 + shift 115 = 117. Segment 115 maps to new
        // segment 0, which spans 15_000..16_000 µs.
        assertEquals(117L, continued.getLastSegmentNum(0))
        assertEquals(15_000L, continued.getSegmentStartTimeUs(115))
        assertEquals(16_000L, continued.getSegmentEndTimeUs(115))
        assertEquals(112L, old.refreshSegments(7L, Representation(Index(0, 9, 12_000))).minUpdatePeriodNs)
        assertEquals(88L, old.refreshSegments(7L, Representation(Index(20, 9, 8_000))).minUpdatePeriodNs)
        // A new index that starts at 16_000 leaves a gap after the old end of 15_000, and the test
        // expects BehindLiveWindowException.
        assertThrows(BehindLiveWindowException::class.java) { old.refreshSegments(7L, Representation(Index(0, 3, 16_000))) }
    }

    @Test
    fun liveSegmentTrackerThrottlesRefreshesToOnePerSecond() {
        var now = 5_000_000_000L
        // The fake clock reads the local var, so each assignment to now moves time. Idling the
        // looper moves Robolectric's scheduler separately.
        val clock = object : DateProvider { override fun nanoTime() = now }
        val throttle = LiveSegmentTracker(MainThreadHandler(Handler(Looper.getMainLooper())), clock)
        var runs = 0
        // The first request runs at once, because nothing has run before.
        throttle.scheduleRefresh { runs++ }
        assertEquals(1, runs)
        now += 400_000_000L
        // Both requests come only 0.4 s after the last run, so neither runs now.
        throttle.scheduleRefresh { runs++ }
        throttle.scheduleRefresh { runs++ }
        assertEquals(1, runs)
        now += 600_000_000L
        // One second has now passed since the last run, and the two requests give exactly one run.
        // That run stamps lastUpdateNs with the current time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(2, runs)
        assertEquals(now, throttle.lastUpdateNs)
        now += 1_000_000_000L
        // The test expects a third run one more second later, with no new scheduleRefresh call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(3, runs)
    }

    @Test
    fun minTimestampTrackerKeepsTheMinimumPerKey() {
        val tracker = MinTimestampTracker(MinSource(), TargetHolder(), GraphicsContext())
        // Messages with what = 1 carry TimestampEntry(key, value). Key 5 receives 30, 20 and 40,
        // so its kept minimum is 20.
        for ((key, value) in listOf(5L to 30L, 5L to 20L, 5L to 40L, 6L to 1L)) tracker.handler.obtainMessage(1, TimestampEntry(key, value)).sendToTarget()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TreeMap(mapOf(5L to 20L, 6L to 1L)), tracker.minValues)
        // A message with any other what is reported as not handled.
        assertFalse(tracker.handleMessage(tracker.handler.obtainMessage(2)))
        // While paused, entries are ignored, so the smaller value 1 for key 5 leaves 20 in place.
        tracker.paused = true
        tracker.handler.obtainMessage(1, TimestampEntry(5, 1)).sendToTarget()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(20L, tracker.minValues[5L])

        val messages = MinTimestampTracker(TimestampSource(), TimestampProvider(), OrderRecord())
        // This setup takes TimestampMessage and is driven by direct handleMessage calls with no
        // looper. It still keeps the minimum: 9, then 4, leaves 4.
        messages.handleMessage(messages.handler.obtainMessage(1, TimestampMessage(3, 9)))
        messages.handleMessage(messages.handler.obtainMessage(1, TimestampMessage(3, 4)))
        assertEquals(4L, messages.minValues[3L])
    }
}
