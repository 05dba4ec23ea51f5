// Stands in for camera-pipe's CapturePipelineTorchCorrection (renamed): wraps the plain pipeline when enabled.
package capture

import app.async.CameraContext
import app.async.CapturePipeline
import app.async.ExecutorHolder
import app.async.ShutdownHolder
import inject.Provider

class CapturePipelineTorchCorrection(
    @JvmField val cameraContext: CameraContext,
    @JvmField val pipeline: Provider<*>,
    @JvmField val executorHolder: ExecutorHolder,
    @JvmField val shutdownHolder: ShutdownHolder,
) : CapturePipeline {
    companion object {
        @JvmField
        var isEnabled = false
    }
}
