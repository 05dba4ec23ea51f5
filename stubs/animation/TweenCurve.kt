// Stands in for Compose animation-core's FloatTweenSpec (renamed): the eased fraction of the duration at a play time.
package animation

class TweenCurve(@JvmField val durationMillis: Int, @JvmField val easing: Easing) {
    fun fractionAt(playTimeNanos: Long): Float =
        easing.transform(if (durationMillis == 0) 1f else (playTimeNanos / 1_000_000f / durationMillis).coerceIn(0f, 1f))
}
