// Stands in for a kotlinx-coroutines counting collector (internal, renamed): counts and passes on each value.
package flows

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ResultCollector(@JvmField val count: Ref.IntRef, @JvmField val downstream: FlowCollector<Any?>, @JvmField val token: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        count.element++
        downstream.emit(value)
    }
}
