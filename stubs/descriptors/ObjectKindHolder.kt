// Stand-in for kotlinx-serialization's object kind constant (renamed).
package descriptors

import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

object ObjectKindHolder {
    @JvmField
    val kind: SerialKind = StructureKind.OBJECT
}
