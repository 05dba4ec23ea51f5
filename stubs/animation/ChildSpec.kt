// Stands in for Compose animation-core's TargetBasedAnimation (renamed): one float animated by a vector spec.
package animation

class ChildSpec(@JvmField val animation: VectorSpec, @JvmField val initialValue: Float, @JvmField val targetValue: Float) {
    private val initial = AnimVector(floatArrayOf(initialValue))
    private val target = AnimVector(floatArrayOf(targetValue))
    private val velocity = AnimVector(floatArrayOf(0f))

    fun valueAt(playTimeNanos: Long): Float = animation.getValueFromNanos(playTimeNanos, initial, target, velocity).values[0]

    fun isFinishedAt(playTimeNanos: Long): Boolean = playTimeNanos >= animation.getDurationNanos(initial, target, velocity)
}
