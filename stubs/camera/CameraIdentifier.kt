// Stands in for a camera pipe's camera id (renamed).
package camera

data class CameraIdentifier(val value: String) {
    companion object {
        @JvmStatic fun create(id: String, first: Any?, second: Any?): CameraIdentifier = CameraIdentifier(id)
    }
}
