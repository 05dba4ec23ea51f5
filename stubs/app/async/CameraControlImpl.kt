// Stands in for camera-pipe's CameraControl (renamed): holds what it is built from.
package app.async

class CameraControlImpl(
    @JvmField val executorHolder: ExecutorHolder?,
    @JvmField val graphRegistry: Any?,
    @JvmField val streamHandler: Any?,
    @JvmField val cameraInfo: Any?,
)
