// Stands in for Compose's anchored position (renamed).
package anchors

import composition.Anchor

data class AnchorPosition(@JvmField val anchor: Anchor?, @JvmField val index: Int)
