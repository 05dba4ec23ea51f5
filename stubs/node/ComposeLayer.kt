// Stands in for Compose UI's layer-owning node (renamed): its node, pending draw and what it drew with.
package node

import graphics.Matrix
import layer.LayerHandle

class ComposeLayer(@JvmField val layoutNode: LayoutNode) {
    @JvmField var drawMatrix: Matrix? = null
    @JvmField var layerHandle: LayerHandle? = null
    @JvmField var pendingDraw = false

    companion object {
        @JvmField val invalidateOnChange: (Any?) -> Unit = { (it as ComposeLayer).pendingDraw = true }
    }
}
