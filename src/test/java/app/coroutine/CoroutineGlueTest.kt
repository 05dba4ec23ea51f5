/*
 * Checks the coroutine glue that turns stored results, lists, single values and state flows into
 * flows. The same glue maps emitted values to size and camera types and resumes suspended state
 * machines. The file-wide suppression lets the tests reach internal members directly. StateMachine
 * holds the state that the collecting lambda reads and that the resumed continuation hands back,
 * so tests set state before invoking the code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import abort.AbortSignal
import camera.CameraIdentifier
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.e_2
import constraints.PackedBits
import flows.DataStoreRef
import flows.ResultCollector
import flows.StoreFlow
import geometry.PackedFloats
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import pipes.PipeEntry
import sizing.PixelSize
import sizing.SizeDefaults
import sizing.SizeSpec

class CoroutineGlueTest {
    @Test
    fun dataStoreEmitsTheCurrentValueOrThrowsItsFailure() = runBlocking {
        // The state set before each invoke decides the outcome. A success value is emitted,
        // NoValue emits nothing, a failure rethrows its own exception, and an unknown result
        // throws IllegalStateException.
        val owner = StateMachine(this, StateMachine.Store(DataStoreRef()))
        val read = DataStoreCollectLambda(owner)
        val out = ArrayList<Any?>()
        owner.state = SuccessResult("v"); read.invoke { out += it }
        owner.state = NoValue(); read.invoke { out += it }
        assertEquals(listOf("v"), out)
        val failure = IOException()
        owner.state = FailureResult(failure)
        assertSame(failure, runCatching { read.invoke {} }.exceptionOrNull())
        owner.state = UnknownResult()
        assertTrue(runCatching { read.invoke {} }.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun wrappedFlowEmitsByMode() = runBlocking {
        // The int argument picks how the source is read. 0 unwraps stored results, 1 iterates a
        // list, 2 emits one value, 3 reads a flow that may abort, and 4 reads a state flow.
        assertEquals(listOf(1, 2), WrappedFlow(StoreFlow(flowOf(SuccessResult(1), SuccessResult(2)), null), 0).toList())
        val failure = IOException()
        assertSame(failure, runCatching { WrappedFlow(StoreFlow(flowOf(FailureResult(failure)), null), 0).toList() }.exceptionOrNull())
        assertEquals(listOf("a", "b"), WrappedFlow(listOf("a", "b"), 1).toList())
        assertEquals(listOf("one"), WrappedFlow("one", 2).toList())
        fun aborting(token: (FlowCollector<Any?>) -> Any) = e_2.b.b(object : Flow<Any?> {
            override suspend fun collect(collector: FlowCollector<Any?>) { collector.emit(1); throw AbortSignal(token(collector)) }
        })
        // An abort carrying the collector's own token ends the flow quietly after the 1. Any other
        // token escapes as AbortSignal.
        assertEquals(listOf(1), WrappedFlow(aborting { (it as ResultCollector).token }, 3).toList())
        assertTrue(runCatching { WrappedFlow(aborting { Any() }, 3).toList() }.exceptionOrNull() is AbortSignal)
        assertEquals(5, WrappedFlow(MutableStateFlow(5), 4).first())
    }

    @Test
    fun mappingCollectorConvertsSizesAndDropsWhatItMust() = runBlocking {
        val out = ArrayList<Any?>()
        suspend fun emit(mode: Int, vararg values: Any?) = values.forEach { MappingCollector({ out += it }, mode).emit(it) }
        // Packs the raw bits of w into the upper 32 bits and h into the lower 32. The mask stops
        // h's sign bit from filling the upper half.
        fun floats(w: Float, h: Float) = PackedFloats((w.toRawBits().toLong() shl 32) or (h.toRawBits().toLong() and 0xFFFFFFFFL))
        // These three packed pairs produce the first two expected entries, and 10.4 by infinity
        // gives width 10 with no height.
        emit(1, floats(10.4f, Float.POSITIVE_INFINITY), floats(0.4f, 20f), PackedFloats(0x7FC00000_7FC00000L))
        // Only the first value yields a size; the one with bit 48 also set is dropped.
        emit(2, PackedBits(1L or (101L shl 33)), PackedBits(1L or (101L shl 33) or (1L shl 48)))
        emit(3, "on")
        // The job is cancelled before the emit, so "off" never reaches out.
        launch { coroutineContext.job.cancel(); emit(3, "off") }.join()
        // Mode 4 drops null. Mode 5 turns each entry into a camera identifier with the same id
        // string.
        emit(4, null, "kept")
        emit(5, listOf(PipeEntry("0"), PipeEntry("1")))
        val none = SizeDefaults.unspecified
        assertEquals(listOf(SizeSpec(PixelSize(10), none), SizeSpec.Unspecified, SizeSpec(PixelSize(100), none), "on", "kept",
            listOf(CameraIdentifier("0"), CameraIdentifier("1"))), out)
    }

    @Test
    fun suspendBlockReturnsAtOnceOrHandsTheResumedValueOn() {
        var result: Result<Any?>? = null
        val done = Continuation<Any?>(EmptyCoroutineContext) { result = it }
        assertEquals("now", SuspendBlockLambda({ "now" }, done).invoke(done))
        var saved: Continuation<String>? = null
        @Suppress("UNCHECKED_CAST")
        assertSame(COROUTINE_SUSPENDED, SuspendBlockLambda({ saved = it as Continuation<String>; COROUTINE_SUSPENDED }, done).invoke(done))
        saved!!.resume("later")
        assertEquals("later", result!!.getOrNull())
    }

    @Test
    fun stateContinuationMarksTheResumeAndRunsTheStateMachine() {
        var result: Result<Any?>? = null
        val owner = StateMachine(CoroutineScope(EmptyCoroutineContext), StateMachine.Store(null)).apply { state = SuccessResult(1) }
        val caller = object : ContinuationImpl(Continuation(EmptyCoroutineContext) { result = it }) {
            override fun invokeSuspend(r: Result<Any?>) = r.getOrThrow()
        }
        // stateBits starts at 5 so that the change made by resume can be read.
        val resumed = SuspendStateContinuation(owner, caller).apply { stateBits = 5 }
        resumed.resume("x")
        // Resuming stores the value as suspendResult and sets the sign bit of stateBits, so 5
        // becomes 5 or Int.MIN_VALUE. The state machine then runs and hands owner.state to the
        // caller.
        assertEquals(listOf("x", 5 or Int.MIN_VALUE), listOf(resumed.suspendResult, resumed.stateBits))
        assertSame(owner.state, result!!.getOrNull())
    }
}
