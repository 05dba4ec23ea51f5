// Stands in for Compose animation-core's VectorizedDurationBasedAnimationSpec (renamed): value, velocity, duration.
package animation

interface VectorSpec {
    fun getSeekPointsBefore(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector
    fun getSeekPointsAfter(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector
    fun getDurationUs(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long
}
