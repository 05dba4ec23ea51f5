// Stands in for a Compose runtime value holder (renamed).
package state

class ValueState(@JvmField val value: Any?)
