// Stands in for Compose animation-core's infinite repeatable vectorized spec (renamed): holds its parts.
package animation

class RepeatingSpec(@JvmField val animation: VectorSpec, @JvmField val repeatStyle: RepeatStyle, @JvmField val initialStartOffset: Long) : AnimatedSpec
