/*
 * Robolectric tests for tasks built through CallbackDispatcher and ThrottledCaptureTask. They
 * cover draw throttling that queues at most one capture per render gate, dirty checks on DrawState
 * rectangles, push-token unregistering whose outcome depends on the thrown status, and the order
 * in which request headers are collected. QueueExecutor holds submitted work instead of running
 * it, so each test chooses when a capture runs and can count how many were queued.
 */
package norlavo

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import api.BooleanRecord
import api.PushTokenManager
import api.PushTokenRecord
import content.BaseContent
import draw.RenderGate
import draw.ThrottledDrawListener
import http.HeaderEntry
import http.HeaderNames
import http.HeadersBuilder
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import threading.MainHandler

@RunWith(RobolectricTestRunner::class)
class ThrottledCaptureTaskTest {
    /**
     * Stores each submitted Runnable without running it. The shutdown methods do nothing and
     * always report the executor as neither shut down nor terminated.
     */
    private class QueueExecutor : AbstractExecutorService() {
        val queue = ArrayList<Runnable>()
        override fun execute(command: Runnable) { queue += command }
        override fun shutdown() {}
        override fun shutdownNow() = emptyList<Runnable>()
        override fun isShutdown() = false
        override fun isTerminated() = false
        override fun awaitTermination(timeout: Long, unit: TimeUnit) = true
    }

    /**
     * Builds a ComposeWidgetFinder that submits to the given queue, posts to the main looper and
     * discards log output.
     */
    private fun finder(executor: QueueExecutor) = ComposeWidgetFinder().apply {
        this.executor = lazyOf(executor)
        mainHandler = MainHandler(Handler(Looper.getMainLooper()))
        config.logger = ComposeWidgetFinder.Logger {}
    }

    @Test
    fun queuesOneCapturePerGateAndSnapshotsOnlyTheCurrentGate() {
        val executor = QueueExecutor()
        val finder = finder(executor)
        val view = View(RuntimeEnvironment.getApplication())
        // Wiring the decor view registers its listeners under a fresh gate; draws count on it.
        CallbackDispatcher(0, finder, null).invoke(view)
        val listeners = finder.viewListeners[view]!!
        val gate = listeners.drawState
        val draw = listeners.drawListener as ThrottledDrawListener
        // One onDraw call raises the gate's draw count from 0 to 1.
        draw.onDraw.invoke()
        assertEquals(1L, gate.drawCount)
        // Two throttled calls queue only one task, since captureScheduled is already set after the
        // first.
        draw.throttled()
        draw.throttled()
        assertEquals(1, executor.queue.size)
        assertTrue(gate.captureScheduled)
        // Running the queued task snapshots the view once and clears captureScheduled, so a later
        // draw can schedule again.
        executor.queue.removeAt(0).run()
        assertEquals(listOf(view), finder.snapshots)
        assertFalse(gate.captureScheduled)
        // A stale gate takes no snapshot, and the flutter SDK never schedules one.
        ThrottledCaptureTask(finder, view, RenderGate(), null).invoke()
        // With this SDK name the next throttled call queues nothing, so the queue stays empty and
        // the snapshot count stays at 1.
        finder.config.sdkName = "posthog-flutter"
        draw.throttled()
        assertEquals(1, finder.snapshots.size)
        assertEquals(0, executor.queue.size)
    }

    @Test
    fun drawStateIsDirtyWhenRectsDifferFromThePreviousPass() {
        val state = DrawState()
        val first = Rect(0, 0, 10, 10)
        // With no previous rects, the added rect is recorded in rectsOut and the state is expected
        // to be clean.
        state.addRect(first)
        assertEquals(listOf(first), state.rectsOut)
        assertFalse(state.isDirty())
        state.previousRects = listOf(first, Rect(0, 0, 5, 5))
        // A copy of first matches the first previous rect by value, so the state stays clean.
        state.addRect(Rect(first))
        assertFalse(state.isDirty())
        // Rect(1, 1, 2, 2) differs from the second previous rect Rect(0, 0, 5, 5), which makes the
        // state dirty.
        state.addRect(Rect(1, 1, 2, 2))
        assertTrue(state.isDirty())
    }

    @Test
    fun unregistersPushTokensAndKeepsOrDropsThemByStatus() {
        val logs = ArrayList<String>()
        var status: Int? = null
        var identity = "new-user"
        val sent = ArrayList<String>()
        val intent = PushTokenRecord("old-user", "token", "app")
        // The Sdk lambda reports the current identity. The Api lambda throws a BooleanRecord with
        // status when one is set, and otherwise records method, id and bearer. The logger collects
        // every message.
        val manager = PushTokenManager(
            PushTokenManager.Sdk { identity },
            PushTokenManager.Api { method, id, _, _, bearer -> status?.let { throw BooleanRecord(it, "failed") }; sent += "$method $id $bearer" },
            PushTokenManager.Config(object : com.posthog.internal.PostHogLogger {
                override fun log(message: String) { logs += message }
                override fun isEnabled() = true
            }),
        )
        // Sets the status the Api will throw, restores intent as pending, runs the unregister task
        // with "bearer", and returns whatever is still pending.
        fun unregister(code: Int?): PushTokenRecord? {
            status = code
            manager.pending = intent
            CallbackDispatcher(manager, intent, true).invoke("bearer")
            return manager.pending
        }
        manager.current = PushTokenRecord("new-user", "token", "app")
        // With no error, one DELETE for old-user goes out with the bearer, and pending is cleared.
        assertNull(unregister(null))
        assertEquals(listOf("DELETE old-user bearer"), sent)
        // A 401 or 503 leaves the same intent pending, while 404 clears it as a success does.
        assertSame(intent, unregister(401))
        assertSame(intent, unregister(503))
        assertNull(unregister(404))
        // When the intent is the current registration, nothing is sent.
        identity = "old-user"
        assertNull(unregister(404))
        // Five unregister calls are expected to produce four log messages. Only the count is
        // checked.
        assertEquals(4, logs.size)
    }

    @Test
    fun requestHeadersTakeTheBodysOwnHeadersBeforeTheDefaults() {
        val builder = HeadersBuilder()
        val own = HeaderEntry("Content-Type", "text/plain")
        // The expected order is the explicit Authorization entry, then the body's own
        // Content-Type, then HeaderNames.DEFAULT.
        CallbackDispatcher(7, HeaderEntry("Authorization", "t"), BaseContent(listOf(own))).invoke(builder)
        assertEquals(listOf(HeaderEntry("Authorization", "t"), own) + HeaderNames.DEFAULT, builder.entries)
    }
}
