// Stands in for an AndroidX DataStore flow operator (internal, renamed): passes on what its source flow emits.
package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoreFlow(@JvmField val source: Any?, @JvmField val block: Any?, @JvmField val flag: Int = 0) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (source as? Flow<Any?>)?.collect(collector)
    }
}
