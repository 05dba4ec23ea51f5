// Stands in for camera-pipe's UseCaseGraphContext (renamed): holds what it is built from.
package camera.graph

import state.GeocoderApi

class UseCaseGraphContext(
    @JvmField val first: ModuleCallback,
    @JvmField val stateAdapter: GeocoderApi,
    @JvmField val cameraState: Any?,
    @JvmField val second: ModuleCallback,
)
