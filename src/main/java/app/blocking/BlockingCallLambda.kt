/*
 * Runs a blocking task inside a coroutine and reports an interrupt during it as cancellation.
 * invoke calls create, which builds a new instance holding the same task and the given scope, then
 * calls invokeSuspend once on it. invokeSuspend registers an InterruptState with the scope's job,
 * runs the task, clears the interrupt state afterwards, and turns an InterruptedException into a
 * CancellationException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.blocking

import app.tasks.BlockingTask
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

internal class BlockingCallLambda(@JvmField val block: BlockingTask, completion: Continuation<*>?) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * A new instance per call keeps scope tied to one run while the task object is shared.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> { val lambda = BlockingCallLambda(block, completion); lambda.scope = value; return lambda }
    override fun invoke(first: Any?, second: Any?): Any? = (create(first as CoroutineScope, second as Continuation<*>) as BlockingCallLambda).invokeSuspend(Result.success(Unit))
    @JvmField var scope: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Only create sets scope, so calling this on an instance that did not come from create
        // fails this cast.
        val s = scope as CoroutineScope
        // Rethrows a failure passed in at resume before any work starts.
        result.getOrThrow()
        val context = s.coroutineContext
        try {
            val state = InterruptState()
            // state is registered with the job before the task starts, so it is notified if the
            // job completes while the task runs.
            state.cancelHandle = context.job.invokeOnCompletion(state)
            val updater = InterruptState.stateUpdater
            while (true) {
                val current = updater.get(state)
                // Any state other than 0, 2 or 3 is invalid
                if (current != 0) {
                    if (current != 2 && current != 3) {
                        InterruptState.invalidState(current)
                        throw NullPointerException()
                    }
                } else if (!updater.compareAndSet(state, current, 0)) {
                    continue
                }
                try {
                    return block.invoke()
                } finally {
                    // Runs whether the task returns or throws.
                    state.clearInterrupt()
                }
            }
        } catch (e: InterruptedException) {
            // The InterruptedException stays attached as the cause while callers see a
            // cancellation.
            throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
        }
    }
}
