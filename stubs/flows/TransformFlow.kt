// Stands in for an AndroidX DataStore transform flow (internal, renamed): passes on what its source flow emits.
package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransformFlow(@JvmField val source: Any?, @JvmField val block: Any?, @JvmField val flag: Int) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (source as? Flow<Any?>)?.collect(collector)
    }
}
