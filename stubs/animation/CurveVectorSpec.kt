// Stands in for Compose animation-core's VectorizedFloatAnimationSpec (renamed): each dimension follows the curve.
package animation

class CurveVectorSpec(@JvmField val curve: TweenCurve) {
    fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        val fraction = curve.fractionAt(playTimeNanos)
        return AnimVector(FloatArray(initialValue.values.size) { initialValue.values[it] + (targetValue.values[it] - initialValue.values[it]) * fraction })
    }

    // Velocity per second, from the value one millisecond earlier.
    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        val now = getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity).values
        val before = getValueFromNanos(playTimeNanos - 1_000_000L, initialValue, targetValue, initialVelocity).values
        return AnimVector(FloatArray(now.size) { (now[it] - before[it]) * 1000f })
    }
}
