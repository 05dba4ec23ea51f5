// Stands in for kotlinx-serialization's list serializer factory (renamed): holds the element serializer and the mode.
package serializers

import kotlinx.serialization.KSerializer

class ListSerializerFactory(@JvmField val element: KSerializer<Any?>, @JvmField val mode: Int)
