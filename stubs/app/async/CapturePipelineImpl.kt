// Stands in for camera-pipe's CapturePipelineImpl (renamed): holds what it is built from.
package app.async

import inject.Provider

class CapturePipelineImpl(
    @JvmField val requestBuilder: Any?,
    @JvmField val providers: ProviderHolderFactory,
    @JvmField val shutdownHolder: ShutdownHolder,
    @JvmField val videoUsage: VideoUsageResetter,
    @JvmField val executorHolder: ExecutorHolder,
    @JvmField val captureSupport: CaptureSupport,
    @JvmField val flashStrategy: Any?,
    @JvmField val cameraContext: CameraContext,
    @JvmField val useCase: Provider<*>,
    @JvmField val context: Any?,
) : CapturePipeline
