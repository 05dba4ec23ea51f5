// Stands in for Compose animation-core's TweenSpec (renamed).
package animation

data class TweenConfig(val durationMillis: Int, val easing: Easing)
