// Stands in for Compose inspection's path builder (renamed): the group and, when a slot matched, the slot.
package slotinspect

import slottable.SlotStore

object SlotPaths {
    @JvmStatic
    fun collect(reader: SlotStore.Reader, group: Int, slot: Int?): List<Any?> = listOfNotNull(group, slot)
}
