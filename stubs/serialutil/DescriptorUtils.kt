// Stand-in for kotlinx-serialization's descriptor hash helper (renamed): the name's hash combined with the parameters'.
package serialutil

import descriptors.BuiltDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

object DescriptorUtils {
    @JvmStatic
    fun combine(descriptor: BuiltDescriptor, parameters: Array<SerialDescriptor>): Int =
        31 * descriptor.serialName.hashCode() + parameters.contentHashCode()
}
