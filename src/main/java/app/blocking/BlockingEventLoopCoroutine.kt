/*
 * A coroutine that wakes a thread parked while waiting for it: when the coroutine completes on any
 * other thread, that thread is unparked.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.blocking

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

class BlockingEventLoopCoroutine(context: CoroutineContext, @JvmField val blockedThread: Thread, @JvmField val eventLoop: BlockingEventLoop?) : AbstractCoroutine<Any?>(context, true, true) {
    /**
     * On the blocked thread itself there is nothing to wake, because that thread is running this
     * code and so is not parked.
     */
    override fun afterCompletion(state: Any?) { if (Thread.currentThread() != blockedThread) LockSupport.unpark(blockedThread) }
}
