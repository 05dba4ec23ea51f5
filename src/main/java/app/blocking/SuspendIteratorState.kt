/*
 * Holds the state of SuspendLoops.forEachInIterable between suspensions: the iterator, an index
 * and four saved values. Resuming stores the result, sets the top bit of label, and calls
 * forEachInIterable again with this state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.blocking

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendIteratorState(completion: Continuation<*>?) : ContinuationImpl(completion as Continuation<Any?>?) {
    @JvmField var result: Any? = null; @JvmField var label = 0
    @JvmField var spilledA: Any? = null; @JvmField var spilledB: Any? = null; @JvmField var spilledC: Any? = null; @JvmField var spilledD: Any? = null
    @JvmField var iterator: Iterator<*>? = null
    @JvmField var index = 0
    override fun invokeSuspend(result: Result<Any?>): Any? { this.result = result; label = label or Int.MIN_VALUE; return SuspendLoops.forEachInIterable(null, this) }
}
