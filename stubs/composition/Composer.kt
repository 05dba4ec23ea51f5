// Stands in for Compose's ComposerImpl (renamed): the state a nested composition swaps, and compose.
package composition

open class Composer(@JvmField val changeTracker: ChangeTracker, @JvmField var reader: SlotReader) {
    @JvmField
    var nodeCounts: IntArray? = null

    @JvmField
    var nodeCountOverrides: IntArray? = null

    open fun compose(content: Any?, invalidations: Any?) {
    }
}
