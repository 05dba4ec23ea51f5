/*
 * Carries StateMachine.runState across a suspension, with the public fields holding values kept
 * between runs. Each resume stores the result, sets a flag in stateBits and re-enters runState for
 * the owner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import app.blocking.DeferredImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendStateContinuation(
    private val owner: StateMachine,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    @JvmField var stateBits: Int = 0
    @JvmField var suspendResult: Any? = null
    @JvmField var savedState: DeferredImpl? = null
    @JvmField var savedOwnerState: StateMachine? = null
    @JvmField var savedResult: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keep the raw result value, as the resumed state machine reads it unboxed
        suspendResult = result.value
        // Sets only the sign bit and leaves the lower bits unchanged.
        stateBits = stateBits or Int.MIN_VALUE
        return StateMachine.runState(owner, null, this)
    }
}
