// Stands in for Compose's movable-content anchor scan (renamed): the cursor's anchors from a group on.
package anchors

import composition.SlotCursor

object AnchorScanner {
    @JvmStatic
    fun scan(cursor: SlotCursor, anchor: Any?, start: Int, end: Any?): List<*> =
        cursor.anchors.filter { it.location >= start }.map { AnchorPosition(it, it.location) }
}
