// Stands in for a camera-pipe request to open a camera with the cameras that share it (renamed).
package H

import G.DeviceId

class OpenRequest(@JvmField val camera: Camera, @JvmField val sharedIds: List<DeviceId> = emptyList()) : QueuedRequest {
    class Camera(@JvmField val id: String) {
        var finished = false
        fun finish(error: Throwable?) {
            finished = true
        }
    }
}
