// Stands in for Compose animation-core's vector converters (renamed): one converter per value type.
package animation

import common.Converter

object Converters {
    @JvmField val intConverter = Converter()
    @JvmField val intSizeConverter = Converter()
    @JvmField val intOffsetConverter = Converter()
    @JvmField val floatConverter = Converter()
    @JvmField val rectConverter = Converter()
    @JvmField val sizeConverter = Converter()
    @JvmField val offsetConverter = Converter()
    @JvmField val dpConverter = Converter()
    @JvmField val dpOffsetConverter = Converter()
}
