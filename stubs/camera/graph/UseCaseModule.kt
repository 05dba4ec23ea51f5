// Stands in for camera-pipe's UseCaseCameraConfig module (renamed): the camera state and info it starts from.
package camera.graph

import state.CameraInfoImpl

class UseCaseModule(@JvmField val cameraState: Any?, @JvmField val cameraInfo: CameraInfoImpl)
