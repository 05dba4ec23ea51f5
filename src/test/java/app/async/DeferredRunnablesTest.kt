/*
 * Checks the deferred runnables and factories of the async layer. Each runnable holds a target, a
 * request and a kind number, and run() calls the one target method that the kind selects. The
 * Recorder logs those calls so their order can be compared. The test also checks that the provider
 * and zoom factories read their owner's providers when invoked, and that the suspend helpers await
 * and close through a SessionOwner.
 */
package app.async

import androidx.lifecycle.MutableLiveData
import app.blocking.DeferredImpl
import app.frame.CaptureCallback
import app.frame.CaptureResultData
import app.interop.ZoomState
import app.pipe.CameraSession
import app.pipe.CaptureMetadata
import app.pipe.CaptureRequestData
import inject.Provider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class DeferredRunnablesTest {
    /**
     * Implements both interfaces, so one instance receives the request notices as well as the
     * accept and reject notices.
     */
    private class Recorder : CameraSession, app.core.CaptureSink {
        val calls = ArrayList<String>()
        override fun onRequestCreated(request: CaptureRequestData) { calls += "created" }
        override fun onRequestSubmitted(request: CaptureRequestData) { calls += "submitted" }
        override fun onRequestAborted(request: CaptureRequestData) { calls += "aborted" }
        override fun onCaptureStarted(request: CaptureRequestData, timestamp: Long, callback: CaptureCallback?) { calls += "started $timestamp" }
        override fun onCaptureFailed(request: CaptureRequestData, timestamp: Long, callback: CaptureCallback?) { calls += "failed $timestamp" }
        override fun onTimeRange(request: CaptureRequestData, start: Long, timestamp: Long) { calls += "range $start-$timestamp" }
        override fun onMetadata(request: CaptureRequestData, frame: Long, metadata: CaptureMetadata) { calls += "metadata $frame" }
        override fun onResult(request: CaptureRequestData, frame: Long, result: CaptureResultData) { calls += "result $frame" }
        override fun onAccepted(priority: Any?) { calls += "accepted $priority" }
        override fun onRejected(priority: Any?) { calls += "rejected $priority" }
    }

    @Test
    fun deliversEachRequestNoticeByKind() {
        val session = Recorder()
        val request = CaptureRequestData("high")
        // Kinds 0, 1 and 7 map to created, submitted and aborted.
        listOf(0, 1, 7).forEach { DeferredAction(session, request, it).run() }
        // Kind 0 reports a capture start and kind 3 a failure, each with its timestamp.
        DeferredCall(session, request, 5L, null, 0).run()
        DeferredCall(session, request, 6L, null, 3).run()
        DeferredEvent(session, request, 0, 10L, 20L).run()
        // Kind 0 delivers metadata and kind 1 a result, each with the given frame number.
        DeferredTask(session, request, 7L, object : CaptureMetadata {}, 0).run()
        DeferredTask(session, request, 8L, object : CaptureResultData {}, 1).run()
        // Kind 0 accepts and kind 2 rejects. Both pass the request's own value, high, as the
        // priority.
        DeferredResult(session, null, request, 0).run()
        DeferredResult(session, null, request, 2).run()
        assertEquals(
            listOf("created", "submitted", "aborted", "started 5", "failed 6", "range 10-20", "metadata 7", "result 8",
                "accepted high", "rejected high"),
            session.calls,
        )
    }

    @Test
    fun providersAndZoomFactoriesReadTheirOwnerEachTime() {
        var pipeline: Any = object : CapturePipeline {}
        val control = CameraControlImpl(null, null, null, null)
        val useCase = CameraUseCase(null, null)
        fun provider(get: () -> Any?) = object : Provider<Any?> { override fun get() = get() }
        val component = UseCaseComponent(provider { pipeline }, provider { control }, provider { useCase })
        // LazyProvider reads the component's provider on each invoke, so after pipeline is
        // reassigned a new call returns the new object. Index 0 is the pipeline, 1 the control and
        // 2 the use case.
        val first = LazyProvider(component, 0).invoke()
        pipeline = object : CapturePipeline {}
        assertSame(pipeline, LazyProvider(component, 0).invoke())
        assertSame(control, LazyProvider(component, 1).invoke())
        assertSame(useCase, LazyProvider(component, 2).invoke())
        // Kind 5 returns whatever the third provider gives.
        assertSame(pipeline, ProviderFactory(ProviderHolderFactory(provider { control }, provider { null }, provider { pipeline }), 5).invoke())
        assert(first !== pipeline)

        val zoom = LiveDataHolder(0.5f, 8f, MutableLiveData(ZoomState(2f, 0.5f, 8f)))
        // Kind 0 builds a fresh ZoomState at ratio 1 with the holder's bounds, 0.5 and 8. Kind 1
        // returns the held live data itself, whose value is still ratio 2.
        assertEquals(ZoomState(1f, 0.5f, 8f), LiveDataFactory(zoom, 0).invoke())
        assertEquals(ZoomState(2f, 0.5f, 8f), (LiveDataFactory(zoom, 1).invoke() as MutableLiveData<*>).value)
    }

    @Test
    fun suspendStepsAwaitAndCloseThroughTheOwner() = runBlocking {
        val ready = DeferredImpl()
        var closed = false
        val owner = SessionOwner(AutoCloseable { closed = true }, object : SessionOwner.Handle {
            override fun process(first: Int, second: Int, third: Int, items: java.util.ArrayList<*>) = "$first$second$third${items.size}"
            override fun readyAsync() = ready
        })
        // The three numbers and the list size 2 are passed to process in order, giving 1232.
        assertEquals("1232", computeItems(owner, arrayListOf("a", "b"), 1, 2, 3))
        ready.completeWith("ready")
        // awaitDeferred suspends on readyAsync and returns its value once that completes.
        assertEquals("ready", awaitDeferred(owner))
        closeSession(owner)
        assertEquals(true, closed)

        val list = CompletableDeferred<Any?>()
        list.complete(listOf(CompletableDeferred("zero")))
        // The list entry at the index is awaited. An index past the end yields null instead of
        // throwing.
        assertEquals("zero", awaitDeferredAt(list, 0))
        assertNull(awaitDeferredAt(list, 1))
    }
}
