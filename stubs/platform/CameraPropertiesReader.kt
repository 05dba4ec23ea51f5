// Stand-in for camera2's characteristics reader (renamed): reads a characteristic through the platform object.
package platform

import android.hardware.camera2.CameraCharacteristics

class CameraPropertiesReader(private val characteristics: CameraCharacteristics) {
    fun get(key: CameraCharacteristics.Key<*>): Any? = characteristics.get(key)
}
