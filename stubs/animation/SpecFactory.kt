// Stands in for Compose animation-core's AnimationSpec (renamed): builds the vectorized spec.
package animation

import common.Converter

interface SpecFactory {
    fun create(converter: Converter): AnimatedSpec
}
