// Stands in for Compose runtime's MutableState (renamed).
package state

class SnapshotState(@JvmField var value: Any?)
