// Stands in for a kotlinx-coroutines flag-setting collector (internal, renamed): marks a value seen and passes it on.
package flows

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class BooleanCollector(@JvmField val seen: Ref.BooleanRef, @JvmField val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        seen.element = true
        downstream.emit(value)
    }
}
