// Stands in for a camera-pipe component (renamed) holding the capture-pipeline, control and use-case providers.
package app.async

import inject.Provider

class UseCaseComponent(
    @JvmField val capturePipeline: Provider<*>,
    @JvmField val cameraControl: Provider<*>,
    @JvmField val cameraUseCase: Provider<*>,
)
