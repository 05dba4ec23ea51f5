// Stands in for kotlinx-serialization's LinkedHashMapSerializer (obfuscated); hands on to MapSerializer.
package nc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer

class F_2<K, V>(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>, flag: Int) : KSerializer<Map<K, V>> by MapSerializer(keySerializer, valueSerializer)
