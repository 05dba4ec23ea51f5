// Stands in for Compose's pending movable-content changes (renamed): those after an index.
package changes

import anchors.AnchorPosition

class PendingChanges(@JvmField val changes: List<AnchorPosition>) {
    fun changesAfter(index: Int?): List<*> = if (index == null) changes else changes.filter { it.index > index }
}
