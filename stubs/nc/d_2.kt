// Stands in for kotlinx-serialization's ArrayListSerializer (obfuscated); hands on to ListSerializer.
package nc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

class d_2<T>(elementSerializer: KSerializer<T>, flag: Int) : KSerializer<List<T>> by ListSerializer(elementSerializer)
