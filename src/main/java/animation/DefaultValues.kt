/*
 * Maps each converter in Converters to a fixed Float: 1.0 for the three integer-based converters,
 * 0.5 for rect, size and offset, 0.1 for the two dp converters and 0.01 for float.
 */
package animation

import common.Converter

object DefaultValues {
    @JvmField
    val defaults: Map<Converter, Float> = mapOf(
        Converters.intConverter to 1.0f,
        Converters.intSizeConverter to 1.0f,
        Converters.intOffsetConverter to 1.0f,
        Converters.floatConverter to 0.01f,
        Converters.rectConverter to 0.5f,
        Converters.sizeConverter to 0.5f,
        Converters.offsetConverter to 0.5f,
        Converters.dpConverter to 0.1f,
        Converters.dpOffsetConverter to 0.1f,
    )
}
