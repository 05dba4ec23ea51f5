// Stands in for a kotlinx-coroutines collector that failed (internal, renamed).
package flows

import kotlinx.coroutines.flow.FlowCollector

class FailedCollector(@JvmField val cause: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = throw cause
}
