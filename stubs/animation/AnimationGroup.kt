// Stands in for Compose animation's InfiniteTransition (renamed): its children, start time and states.
package animation

import state.SnapshotState

class AnimationGroup {
    @JvmField var startTimeNanos = Long.MIN_VALUE
    @JvmField val animations = AnimationList()
    @JvmField val runningState = SnapshotState(false)
    @JvmField val pendingState = SnapshotState(false)
}
