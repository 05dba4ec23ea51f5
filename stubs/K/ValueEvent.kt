// Stands in for a camera-pipe graph event that carries a value (renamed).
package K

class ValueEvent(@JvmField val value: Any?) : Event
