// Stands in for a renamed facade over kotlinx-coroutines internals; each member hands on to the public API.
package app.blocking

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

object EngineFailureReporter {
    @JvmStatic fun jobOf(context: CoroutineContext): Job = context.job

    @JvmStatic fun registerHandler(job: Job, state: InterruptState): DisposableHandle = job.invokeOnCompletion(state)

    @JvmStatic fun report(context: CoroutineContext) = context.ensureActive()

    @JvmStatic suspend fun runOn(context: CoroutineContext, block: suspend (CoroutineScope) -> Any?): Any? = withContext(context) { block(this) }

    // The suspend loops these continuations resume are not part of the program: they end at once.
    @JvmStatic fun forEachInArray(array: Any?, continuation: Continuation<*>): Any? = Unit

    @JvmStatic fun forEachInIterable(iterable: Any?, continuation: Continuation<*>): Any? = Unit
}
