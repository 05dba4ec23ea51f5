// Stands in for camera-pipe's CameraInfo adapter (renamed): its request, stream and output states.
package state

import kotlinx.coroutines.flow.MutableStateFlow

open class CameraInfoImpl(
    @JvmField val requestState: MutableStateFlow<Any?> = MutableStateFlow(null),
    @JvmField val streamRequest: MutableStateFlow<Any?> = MutableStateFlow(null),
    @JvmField val imageOutputs: MutableStateFlow<Any?> = MutableStateFlow(emptyMap<Any?, Any?>()),
    @JvmField val streamParameters: MutableStateFlow<Any?> = MutableStateFlow(emptyMap<Any?, Any?>()),
)
