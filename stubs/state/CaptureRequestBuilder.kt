// Stands in for camera-pipe's capture request builder (renamed): holds what it is built from.
package state

class CaptureRequestBuilder(
    @JvmField val cameraContext: Any?,
    @JvmField val context: Any?,
    @JvmField val template: RequestTemplate,
    @JvmField val executorHolder: Any?,
    @JvmField val tracing: Any?,
)
