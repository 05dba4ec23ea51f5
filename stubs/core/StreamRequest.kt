// Stands in for camera-pipe's stream request (renamed).
package core

class StreamRequest(@JvmField val operatingMode: Int)
