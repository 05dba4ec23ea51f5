// Stands in for camera-pipe's request template (renamed).
package state

data class RequestTemplate(@JvmField val value: Int)
