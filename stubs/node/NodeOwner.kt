// Stands in for Compose UI's Owner with its snapshot observer (renamed).
package node

class NodeOwner {
    @JvmField val snapshotObserver = SnapshotObserver()
}
