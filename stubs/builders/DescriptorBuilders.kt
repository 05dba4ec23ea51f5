// Stand-in for kotlinx-serialization's buildSerialDescriptor (renamed): runs the builder lambda on a descriptor
// builder and hands its elements and annotations on to the real builder.
package builders

import lc.a_2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

@OptIn(InternalSerializationApi::class)
object DescriptorBuilders {
    @JvmStatic
    fun build(name: String, kind: SerialKind, parameters: Array<SerialDescriptor>, builder: (Any?) -> Any?): SerialDescriptor {
        val elements = a_2()
        builder(elements)
        return buildSerialDescriptor(name, kind, *parameters) {
            annotations = elements.attachments
            for (i in elements.names.indices) element(elements.names[i], elements.descriptors[i])
        }
    }
}
