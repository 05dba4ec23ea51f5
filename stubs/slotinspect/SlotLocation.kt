// Stands in for a Compose inspection slot location (renamed).
package slotinspect

data class SlotLocation(@JvmField val group: Int, @JvmField val slot: Int?)
