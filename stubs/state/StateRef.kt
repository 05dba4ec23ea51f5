// Stands in for a Compose runtime State (renamed).
package state

class StateRef(@JvmField var value: Any?)
