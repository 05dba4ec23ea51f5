package app.camera

import camerainfo.CameraProperties
import quirks.QuirkSet
import streamconfig.StreamConfigMap

class CameraStreamCache(
    @JvmField val characteristics: CameraProperties?,
    @JvmField val streamConfigurationMapCompat: StreamConfigMap,
) {
    /**
     * Built on first access; lazy's default mode synchronizes that first computation.
     */
    @JvmField
    val streamConfigLazy: Lazy<Any?> = lazy(LazyAction(this, 1))

    fun streamConfig(): QuirkSet = streamConfigLazy.value as QuirkSet
}
