// Stands in for an image loader's dimension type merged with a camera-id factory (renamed).
package util

import camera.CameraIdentifier

abstract class ContactsUtil {
    companion object {
        @JvmStatic fun create(id: String, first: Any?, second: Any?): CameraIdentifier = CameraIdentifier(id)
    }
}
