// Stands in for Compose's slot-table cursor (renamed): the current group and the anchors it can reach.
package composition

class SlotCursor(@JvmField var currentGroup: Int, @JvmField val anchors: List<Anchor>) {
    fun advanceBy(count: Int) {
        currentGroup += count
    }

    fun anchorIndex(anchor: Anchor): Int = anchor.location
}
