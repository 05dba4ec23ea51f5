// Stands in for camera-pipe's UseCaseGraphContext (renamed): holds what it is built from.
package camera.graph

import state.CameraStateAdapter

class UseCaseGraphContext(
    @JvmField val first: ModuleCallback,
    @JvmField val stateAdapter: CameraStateAdapter,
    @JvmField val cameraState: Any?,
    @JvmField val second: ModuleCallback,
)
