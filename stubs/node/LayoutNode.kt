// Stands in for Compose UI's LayoutNode (renamed): attached while it has an owner.
package node

class LayoutNode {
    @JvmField var owner: NodeOwner? = null

    fun isAttached() = owner != null
}
