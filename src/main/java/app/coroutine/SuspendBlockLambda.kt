/*
 * Wraps a SuspendBlock as a SuspendLambda that is also a one-argument function. Invoke binds a
 * fresh instance to the given completion and starts it, which runs the block once; a later resume
 * returns the resumed value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class SuspendBlockLambda(
    private val block: SuspendBlock,
    completion: Continuation<Any?>
) : SuspendLambda(1, completion),
    ((Any?) -> Any?) {

    /**
     * 0 before the block runs and 1 afterwards; any other value throws.
     */
    private var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return SuspendBlockLambda(block, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?): Any? {
        val created = create(p1 as Continuation<*>)
        return (created as SuspendBlockLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                // Set before the block is called, so a resume after suspension takes branch 1.
                label = 1
                return block.invoke(this)
            }
            1 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
