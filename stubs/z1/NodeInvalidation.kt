// Stands in for Compose's node invalidation (renamed).
package z1

object NodeInvalidation {
    @JvmStatic
    fun invalidate(node: InvalidatableNode) {}
}
