// Stands in for camera-pipe's camera event (renamed).
package cameradevices

data class CameraEvent(@JvmField val cameraId: String)
