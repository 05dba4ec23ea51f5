// Stand-in for kotlinx-serialization's built descriptor (renamed): its name and type-parameter descriptors.
package descriptors

import kotlinx.serialization.descriptors.SerialDescriptor

class BuiltDescriptor(@JvmField val serialName: String, @JvmField val parameters: Array<SerialDescriptor>)
