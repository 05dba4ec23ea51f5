// Stands in for Compose's slot-table group fields (renamed): a group's first slot is its fifth field.
package slottable

object SlotGroups {
    @JvmStatic
    fun slotStart(group: Int, groups: IntArray): Int = groups[group * 5 + 4]
}
