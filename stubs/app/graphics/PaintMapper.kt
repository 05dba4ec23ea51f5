// Stands in for Compose's Android paint mappings (renamed): blend-mode ids in Compose's order, packed sRGB colours.
package app.graphics

import android.graphics.BlendMode
import android.graphics.PorterDuff

object PaintMapper {
    @JvmStatic fun toBlendMode(mode: Int): BlendMode = BlendMode.values()[mode]

    @JvmStatic fun toPorterDuffMode(mode: Int): PorterDuff.Mode = when (val name = BlendMode.values()[mode].name) {
        "PLUS" -> PorterDuff.Mode.ADD
        "MODULATE" -> PorterDuff.Mode.MULTIPLY
        else -> PorterDuff.Mode.values().firstOrNull { it.name == name } ?: PorterDuff.Mode.SRC_OVER
    }

    @JvmStatic fun toArgb(color: Long): Int = (color ushr 32).toInt()
}
