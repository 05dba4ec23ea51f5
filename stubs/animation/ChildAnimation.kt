// Stands in for Compose animation's InfiniteTransition child state (renamed).
package animation

import state.SnapshotState

class ChildAnimation(@JvmField val owner: AnimationGroup, @JvmField val spec: ChildSpec) {
    @JvmField var needsRestart = false
    @JvmField var finished = false
    @JvmField var startOffsetNanos = 0L
    @JvmField val valueState = SnapshotState(spec.initialValue)
}
