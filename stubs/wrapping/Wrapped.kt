// Stands in for a Compose wrapped value (renamed).
package wrapping

class Wrapped(@JvmField val value: Any?)
