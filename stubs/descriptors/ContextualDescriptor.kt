// Stand-in for kotlinx-serialization's context-aware descriptor (renamed): the original, named with its class.
package descriptors

import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(kotlinx.serialization.SealedSerializationApi::class)
class ContextualDescriptor(val original: SerialDescriptor, @JvmField val kClass: Any) : SerialDescriptor by original {
    override val serialName: String = "${original.serialName}(${(kClass as? Class<*>)?.name ?: kClass})"
}
