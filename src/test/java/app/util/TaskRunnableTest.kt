/*
 * Tests TaskRunnable. Its last argument picks among several jobs: delivering queued events to
 * listener entries that have not been released, parking or delivering activity results through a
 * registry, and turning a send failure into a cancelled result.
 */
package app.util

import android.content.Intent
import android.content.IntentSender
import app.activity.ActivityRegistry
import app.contracts.SyncResult
import app.events.EventInvoker
import app.events.EventListenerEntry
import app.results.CallbackEntry
import java.util.concurrent.CopyOnWriteArraySet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    @Test
    fun queuedEventsReachEntriesNotReleasedAndFlagAllCodesButMinusOne() {
        val heard = mutableListOf<Any?>()
        val live = ListenerEntry("a")
        val released = ListenerEntry("b").apply { this.released = true }
        // The released entry b is skipped. Entry a receives its value, gets code 7 added to its
        // flags and is marked pending.
        TaskRunnable(CopyOnWriteArraySet(listOf(live, released)), ListenerEvent { heard += it }, 7, 0).run()
        val unflagged = ListenerEntry("c")
        // Code -1 still delivers and marks pending, but adds no flag.
        TaskRunnable(CopyOnWriteArraySet(listOf(unflagged)), ListenerEvent { heard += it }, -1, 0).run()
        val other = EventListenerEntry("d")
        val otherReleased = EventListenerEntry("e").apply { this.released = true }
        // Mode 5 applies the same rules to EventListenerEntry and EventInvoker.
        TaskRunnable(CopyOnWriteArraySet(listOf(other, otherReleased)), EventInvoker { heard += it }, 4, 5).run()
        assertEquals(listOf("a", "c", "d"), heard)
        assertEquals(listOf(listOf(7), listOf(), listOf(4)), listOf(live.flags, unflagged.flags, other.flags))
        assertTrue(live.pending && unflagged.pending && other.pending)
        assertFalse(released.pending || otherReleased.pending)
    }

    @Test
    fun resultsAreParkedWithoutACallbackAndDeliveredOncePerLaunch() {
        val registry = ActivityRegistry().apply { keysByCode[1] = "k"; pendingResults["k"] = "old" }
        // Code 2 has no key in keysByCode, so this result is ignored.
        TaskRunnable(registry, SyncResult("ignored"), 2, 8).run()
        // There is no callback for "k", so the result is parsed into parsedResults and the old
        // pending entry is dropped.
        TaskRunnable(registry, SyncResult("r"), 1, 8).run()
        assertEquals(mapOf("k" to "r"), registry.parsedResults)
        assertTrue(registry.pendingResults.isEmpty())
        val delivered = mutableListOf<Any?>()
        registry.callbacks["k"] = CallbackEntry { delivered += it }
        registry.launchedKeys += "k"
        // Delivery needs "k" in launchedKeys and uses it up, so the second result is not
        // delivered.
        TaskRunnable(registry, SyncResult("once"), 1, 8).run()
        TaskRunnable(registry, SyncResult("twice"), 1, 8).run()
        assertEquals(listOf<Any?>("once"), delivered)
        registry.launchedKeys += "k"
        val failure = IntentSender.SendIntentException("no")
        // Mode 9 turns the exception into a pair of result code 0 (the cancelled code) and an
        // Intent.
        TaskRunnable(registry, failure, 1, 9).run()
        val (code, intent) = delivered[1] as Pair<*, *>
        assertEquals(0, code)
        intent as Intent
        assertEquals("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST", intent.action)
        // The Intent has the intent-sender request action and carries the same exception object as
        // its extra.
        assertSame(failure, intent.getSerializableExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION"))
    }
}
