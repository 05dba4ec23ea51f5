// Stands in for Compose animation-core's VectorizedAnimationSpec (renamed); a type only.
package animation

interface AnimatedSpec
