// Stands in for Compose animation-core's AnimationVector (renamed).
package animation

class AnimVector(@JvmField val values: FloatArray)
