/*
 * Keeps camera properties and a stream configuration map, and builds its QuirkSet only once, on
 * the first quirks() call, through a LazyAction created with this holder and 1.
 */
package app.camera

import camerainfo.CameraProperties
import quirks.QuirkSet
import streamconfig.StreamConfigMap

class CameraQuirks(
    @JvmField val characteristics: CameraProperties?,
    @JvmField val streamConfigurationMapCompat: StreamConfigMap,
) {
    @JvmField
    val quirksLazy: Lazy<Any?> = lazy(LazyAction(this, 1))

    fun quirks(): QuirkSet = quirksLazy.value as QuirkSet
}
