/*
 * Runs once per frame and moves every child animation of an AnimationGroup to the current play
 * time, then records on the group whether any child is still running. The frame time comes from
 * the play-time override when one is set, otherwise from the time passed in. The group's start
 * time and the duration scale held in the shared FloatRef carry over between calls. On the first
 * call, or when the scale in the coroutine context changes, the group restarts and each child is
 * flagged to restart. A zero scale snaps children to their targets; any other scale stretches
 * elapsed time before each unfinished child is evaluated.
 */
package animation

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import state.SnapshotState
import state.StateRef
import state.ValueState

class FrameUpdateAction(
    @JvmField val playTimeOverride: StateRef,
    @JvmField val animation: AnimationGroup,
    @JvmField val durationScale: Ref.FloatRef,
    @JvmField val coroutineScope: CoroutineScope,
) : Lambda<Unit>(1), Function1<Long, Unit> {

    override fun invoke(currentTime: Long) {
        // The override's value is read as a Number, so any numeric state works as a frame time in
        // nanoseconds.
        val override = this.playTimeOverride.value as ValueState?
        val frameTime = if (override != null) (override.value as Number).toLong() else currentTime
        val group = this.animation
        val startTimeNanos = group.startTimeNanos
        val animations = group.animations
        val scope = this.coroutineScope
        var i = 0
        val scale = this.durationScale
        // Restart all children when first run or when the duration scale has changed.
        if (startTimeNanos == Long.MIN_VALUE || scale.element != DurationScales.scaleOf(scope.coroutineContext)) {
            // The restart anchors to currentTime even when an override supplies frameTime.
            group.startTimeNanos = currentTime
            val animCount = animations.size
            if (animCount > 0) {
                val items = animations.content
                var index = 0
                do {
                    (items[index] as ChildAnimation).needsRestart = true
                } while (++index < animCount)
            }
            // Storing the new scale here means the restart happens only on the frame where the
            // scale actually changed.
            scale.element = DurationScales.scaleOf(scope.coroutineContext)
        }

        val element = scale.element
        // runningState is left unchanged on this path; needsRestart makes each child take a fresh
        // start offset once a nonzero scale returns.
        if (element == 0.0f) {
            // A zero scale jumps every animation to its end value.
            val animCount = animations.size
            if (animCount > 0) {
                val items = animations.content
                do {
                    val anim = items[i] as ChildAnimation
                    val target = anim.spec.targetValue
                    (anim.valueState as SnapshotState).value = target
                    anim.needsRestart = true
                } while (++i < animCount)
            }
        } else {
            // Elapsed time is divided by the scale as a Float and truncated, e.g. 1,000,000 ns
            // elapsed at scale 2.0 gives a play time of 500,000 ns.
            val playTime = ((frameTime - group.startTimeNanos) / element).toLong()
            val animCount = animations.size
            var allFinished: Boolean
            if (animCount > 0) {
                val items = animations.content
                var index = 0
                allFinished = true
                do {
                    val anim = items[index] as ChildAnimation
                    if (!anim.finished) {
                        val pending = anim.owner.pendingState
                        (pending as SnapshotState).value = false
                        if (anim.needsRestart) {
                            anim.needsRestart = false
                            // A restarted child records the current group play time, so its own
                            // clock starts at zero on this frame.
                            anim.startOffsetNanos = playTime
                        }
                        val playTimeNanos = playTime - anim.startOffsetNanos
                        val value = anim.spec.valueAt(playTimeNanos)
                        (anim.valueState as SnapshotState).value = value
                        // A child marked finished is skipped on later frames until a restart
                        // clears the flag elsewhere.
                        anim.finished = anim.spec.isFinishedAt(playTimeNanos)
                    }
                    if (!anim.finished) {
                        allFinished = false
                    }
                } while (++index < animCount)
            } else {
                // A group with no children counts as finished, so runningState becomes false.
                allFinished = true
            }
            (group.runningState as SnapshotState).value = !allFinished
        }
    }
}
