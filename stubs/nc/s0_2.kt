// Stands in for kotlinx-serialization's StringSerializer holder (obfuscated); hands on to String.serializer().
package nc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object s0_2 {
    @JvmField val a: KSerializer<String> = String.serializer()
}
