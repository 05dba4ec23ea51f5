// Stands in for camera-pipe's CameraMetadata (renamed): reads the camera's characteristics.
package camerainfo

import android.hardware.camera2.CameraCharacteristics
import cameradevices.CameraPropertiesReader

open class CameraProperties(@JvmField val characteristics: CameraCharacteristics?) : CameraPropertiesReader {
    override fun get(key: CameraCharacteristics.Key<*>): Any? = characteristics?.get(key)
}
