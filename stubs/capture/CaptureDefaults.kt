// Stands in for camera-pipe's capture defaults (renamed): the default flash strategy and stream handler.
package capture

object CaptureDefaults {
    @JvmField
    val defaultFlashStrategy = object : FlashStrategy {}

    @JvmField
    val defaultStreamHandler = object : SurfaceStreamHandler {}
}
