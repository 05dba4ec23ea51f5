// Stands in for Compose animation-core's Easing (renamed).
package animation

fun interface Easing {
    fun transform(fraction: Float): Float
}
