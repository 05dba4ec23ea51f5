// Stands in for Compose UI's OwnerSnapshotObserver (renamed): runs the block; no snapshot system here to observe.
package node

import snapshots.DrawBlock

class SnapshotObserver {
    fun observeReads(target: Any, onChanged: (Any?) -> Unit, block: DrawBlock) = block.invoke()
}
