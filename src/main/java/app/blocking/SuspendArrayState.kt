/*
 * Holds the state of SuspendLoops.forEachInArray between suspensions: the array, three saved
 * values, and index, count and size of the loop. Resuming stores the result, sets the top bit of
 * label, and calls forEachInArray again with this state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.blocking

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendArrayState(completion: Continuation<*>?) : ContinuationImpl(completion as Continuation<Any?>?) {
    @JvmField var result: Any? = null; @JvmField var label = 0
    @JvmField var spilledArray: Array<Any>? = null; @JvmField var spilledA: Any? = null; @JvmField var spilledB: Any? = null; @JvmField var spilledC: Any? = null
    @JvmField var index = 0
    @JvmField var count = 0
    @JvmField var size = 0
    override fun invokeSuspend(result: Result<Any?>): Any? { this.result = result; label = label or Int.MIN_VALUE; return SuspendLoops.forEachInArray(null, this) }
}
