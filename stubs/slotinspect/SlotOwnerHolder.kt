// Stands in for a Compose composition holder (renamed): its slot store, whether it collects data, and its trace.
package slotinspect

import slottable.SlotStore

class SlotOwnerHolder(@JvmField val owner: Owner) {
    class Owner(@JvmField val slotStore: SlotStore, @JvmField val collectingData: Boolean, private val trace: List<Any?>) {
        fun currentTrace(): List<Any?> = trace
    }
}
