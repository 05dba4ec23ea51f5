// Stands in for the coroutine block that handles an AsyncEvent (renamed).
package K

import kotlin.coroutines.Continuation

class AsyncEventBlock(@JvmField val event: AsyncEvent, @JvmField val continuation: Continuation<*>?)
