// Stands in for camera-pipe's CameraComponent (renamed): the camera-scoped providers.
package camera.graph

import inject.Provider

class CameraComponent(
    @JvmField val executorHolder: Provider<*>,
    @JvmField val cameraStateAdapter: Provider<*>,
    @JvmField val providerHolderFactory: Provider<*>,
    @JvmField val shutdownHolder: Provider<*>,
    @JvmField val videoUsageResetter: Provider<*>,
    @JvmField val captureSupport: Provider<*>,
    @JvmField val cameraQuirks: Provider<*>,
    @JvmField val intrinsicZoomCalculator: Provider<*>,
    @JvmField val cameraContext: Provider<*>,
    @JvmField val requestTemplate: Provider<*>,
    @JvmField val devicesModule: DevicesModule,
    private val tracer: Any?,
) {
    fun tracing(): Any? = tracer

    class DevicesModule(private val devices: Any?) {
        fun cameraDevices(): Any? = devices
    }
}
