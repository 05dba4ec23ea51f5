// Stands in for camera-pipe's UseCaseCameraRequestControl session (renamed): holds what it is built from.
package app.async

import inject.Provider

class CloseableSession(
    @JvmField val capturePipeline: Provider<*>,
    @JvmField val useCase: Provider<*>,
    @JvmField val context: Any?,
    @JvmField val control: Provider<*>,
    @JvmField val executorHolder: ExecutorHolder,
    @JvmField val sessionConfig: Any?,
)
