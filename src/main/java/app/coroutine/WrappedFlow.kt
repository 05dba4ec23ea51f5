/*
 * Adapts several kinds of source to a Flow, with the mode chosen at construction deciding how the
 * source is read. The source can be a StoreFlow whose results are unwrapped, an Iterable emitted
 * item by item, or a single value emitted once. It can also be a grabber that is collected until
 * it aborts with this collection's token, or a StateFlow collected through a boolean flag.
 */
package app.coroutine

import flows.BooleanCollector
import flows.ResultCollector
import flows.StoreFlow
import abort.AbortSignal
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.e_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlin.jvm.internal.Ref

class WrappedFlow(
    val source: Any?,
    val mode: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> {
                val sourceFlow = source as StoreFlow
                val wrapper = MappingCollector(collector, 0)
                sourceFlow.collect(wrapper)
                return
            }
            1 -> {
                val collection = source as Iterable<Any?>
                for (item in collection) {
                    collector.emit(item)
                }
                return
            }
            2 -> {
                collector.emit(source)
                return
            }
            3 -> {
                // Each collect makes a fresh token, so the catch can tell this collection's abort
                // apart from any other AbortSignal. Any other abort is rethrown.
                val grabber = source as e_2.b.b
                val token = Any()
                val count = Ref.IntRef()
                // an abort carrying this token ends the collection normally
                try {
                    grabber.collect(ResultCollector(count, collector, token))
                } catch (e: AbortSignal) {
                    if (e.token !== token) {
                        throw e
                    }
                }
                return
            }
            else -> {
                val flow = source as StateFlow<Any?>
                // Each collect makes a new flag, starting false, and gives it to BooleanCollector
                // along with the downstream collector.
                val ref = Ref.BooleanRef()
                flow.collect(BooleanCollector(ref, collector))
            }
        }
    }
}
