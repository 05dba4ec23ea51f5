// Stands in for camera-pipe's metadata reader (renamed).
package cameradevices

import android.hardware.camera2.CameraCharacteristics

interface CameraPropertiesReader {
    fun get(key: CameraCharacteristics.Key<*>): Any?
}
