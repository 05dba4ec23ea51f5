/*
 * Checks the glue between callbacks and blocking code. CallbackAdapter dispatches by kind or by
 * constructor argument. BlockingCallLambda runs a task on the caller's thread and turns an
 * interrupt into cancellation. BlockingEventLoopCoroutine unparks its thread when it completes.
 */
package app.blocking

import app.clauses.Clause
import app.dispatch2.FailureCallback
import app.locks.LockRequest
import app.locks.OwnedLock
import app.locks.PermitPool
import app.logging.Logger
import app.selection.SelectResult
import app.selection.SelectSource
import app.severity.Severity
import app.tasks.BlockingTask
import java.util.concurrent.CancellationException
import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class BlockingGlueTest {
    @Test
    fun callbackAdapterHandsEachKindOnToItsTarget() {
        val failure = IllegalStateException()
        var failed: Throwable? = null
        // Kind 0 passes the first argument to the failure callback.
        CallbackAdapter(FailureCallback { failed = it }, 0).invoke(failure, null, null)
        assertSame(failure, failed)
        val source = SelectSource()
        val clause = Clause()
        // Kind 1 ignores the second argument and wraps the third, together with the source and the
        // clause, into a SelectResult.
        val selected = CallbackAdapter(source, 1).invoke(clause, "ignored", "value") as SelectResult
        assertEquals(listOf("value", source, clause), listOf(selected.value, selected.source, selected.clause))
        val lock = OwnedLock().apply { owner = "me" }
        // Built with a LockRequest, the adapter releases the lock and clears its owner. Kind 3
        // releases a permit of the pool. Both end with one available permit.
        CallbackAdapter(lock, LockRequest()).invoke(null, null, null)
        assertNull(lock.owner)
        val pool = PermitPool()
        CallbackAdapter(pool, 3).invoke(null, null, null)
        assertEquals(listOf(1, 1), listOf(lock.permits.availablePermits(), pool.permits.availablePermits()))
        val logged = ArrayList<Any?>()
        val logger = object : Logger {
            override fun log(message: String, severity: Severity, attributes: Map<*, *>?, first: Any?, second: Any?, third: Any?) {
                logged.addAll(listOf(message, severity, attributes, first, second, third))
            }
        }
        val severity = Severity()
        // Kind 7 forwards the three arguments as message, severity and attributes and passes null
        // for the remaining logger parameters.
        CallbackAdapter(logger, 7).invoke("hello", severity, mapOf("k" to 1))
        assertEquals(listOf("hello", severity, mapOf("k" to 1), null, null, null), logged)
    }

    @Test
    fun blockingCallRunsOnTheCallerAndTurnsAnInterruptIntoCancellation() {
        val done = Continuation<Any?>(EmptyCoroutineContext) {}
        val job = Job()
        // The task runs on the calling thread, and its return value is passed back.
        assertSame(Thread.currentThread(), BlockingCallLambda(BlockingTask { Thread.currentThread() }, null).invoke(CoroutineScope(job), done))
        job.cancel()
        // Cancelling the job after the call must not leave an interrupt on this thread.
        assertFalse(Thread.interrupted())
        val cancelled = Job()
        val e = assertThrows(CancellationException::class.java) {
            // Cancelling the job during the sleep interrupts it. The call then throws a
            // CancellationException whose cause is the InterruptedException.
            BlockingCallLambda(BlockingTask { cancelled.cancel(); Thread.sleep(10_000) }, null).invoke(CoroutineScope(cancelled), done)
        }
        assertTrue(e.cause is InterruptedException)
        // The interrupt flag is cleared again afterwards, so later test code on this thread is not
        // interrupted.
        assertFalse(Thread.interrupted())
    }

    @Test
    fun completingTheBlockingCoroutineWakesTheParkedThread() {
        val parked = Thread { LockSupport.park() }.apply { isDaemon = true; start() }
        // Completing the coroutine unparks the thread it was given, so the parked thread can
        // finish. The join gives up after 5 seconds if the thread never wakes.
        BlockingEventLoopCoroutine(EmptyCoroutineContext, parked, null).resumeWith(Result.success(1))
        parked.join(5_000)
        assertFalse(parked.isAlive)
    }
}
