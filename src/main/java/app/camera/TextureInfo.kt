package app.camera

/** What the scanner's start call answers about the camera preview (CallbackDispatcher kind 0). */
class TextureInfo(
    @JvmField val textureId: Long,
    @JvmField val width: Double,
    @JvmField val height: Double,
    @JvmField val naturalDeviceOrientation: String,
    @JvmField val handlesCropAndRotation: Boolean,
    @JvmField val sensorOrientation: Int,
    @JvmField val currentTorchState: Int,
    @JvmField val numberOfCameras: Int,
    @JvmField val cameraDirection: Int,
)
