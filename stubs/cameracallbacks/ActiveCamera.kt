// Stands in for camera-pipe's active camera (renamed): keeps the events it receives.
package cameracallbacks

import cameradevices.CameraEvent

class ActiveCamera {
    @JvmField
    val events = ArrayList<CameraEvent>()

    fun invoke(event: CameraEvent) {
        events.add(event)
    }
}
