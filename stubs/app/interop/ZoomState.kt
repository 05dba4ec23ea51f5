// Stands in for CameraX's ZoomState value (renamed).
package app.interop

data class ZoomState(@JvmField val ratio: Float, @JvmField val minRatio: Float, @JvmField val maxRatio: Float)
