// Stands in for kotlinx-serialization's NullableSerializer (obfuscated); hands on to nullable.
package nc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

class Z_2<T : Any>(serializer: KSerializer<T>) : KSerializer<T?> by serializer.nullable
