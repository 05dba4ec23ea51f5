// Stands in for a Compose remembered-value holder (renamed).
package slottable

class SlotValueHolder(@JvmField val value: Any?)
