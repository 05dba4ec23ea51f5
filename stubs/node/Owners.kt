// Stands in for Compose UI's requireOwner (renamed).
package node

object Owners {
    @JvmStatic fun requireOwner(node: LayoutNode): NodeOwner = checkNotNull(node.owner) { "LayoutNode should be attached to an owner" }
}
