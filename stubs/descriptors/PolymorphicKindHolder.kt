// Stand-in for kotlinx-serialization's open polymorphic kind constant (renamed).
package descriptors

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind

@OptIn(ExperimentalSerializationApi::class)
object PolymorphicKindHolder {
    @JvmField
    val kind: SerialKind = PolymorphicKind.OPEN
}
