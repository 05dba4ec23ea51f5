// Stands in for a camera-pipe component (renamed) holding the control, info and capture-pipeline providers.
package app.async

import inject.Provider

class ProviderHolderFactory(
    @JvmField val cameraControl: Provider<*>,
    @JvmField val cameraInfo: Provider<*>,
    @JvmField val capturePipeline: Provider<*>,
)
