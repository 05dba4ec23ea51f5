// Stands in for a camera pipe's camera id (renamed).
package camera

data class CameraIdentifier(val value: String)
