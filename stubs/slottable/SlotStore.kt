// Stands in for Compose's SlotTable and its reader (renamed): groups of five fields, slots, and aux values.
package slottable

class SlotStore(@JvmField val groups: IntArray, @JvmField val slots: Array<Any?>, @JvmField val aux: Map<Int, Any?>) {
    val groupCount: Int
        get() = groups.size / 5

    fun openReader() = Reader(this)

    class Reader(private val store: SlotStore) {
        @JvmField
        val groups = store.groups

        @JvmField
        val groupsSize = store.groupCount

        @JvmField
        val slotsSize = store.slots.size

        fun hasAux(group: Int) = store.aux.containsKey(group)

        fun auxAt(group: Int) = store.aux[group]

        fun slotAt(group: Int, slot: Int) = store.slots[SlotGroups.slotStart(group, groups) + slot]

        fun close() {}
    }
}
