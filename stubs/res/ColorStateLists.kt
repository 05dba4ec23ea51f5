// Stands in for androidx.core's ColorStateListInflaterCompat (renamed): reads a <selector>'s <item> colours and states.
package res

import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.AttributeSet
import org.xmlpull.v1.XmlPullParser

object ColorStateLists {
    @JvmStatic fun inflate(resources: Resources, parser: XmlPullParser, attrs: AttributeSet, theme: Resources.Theme?): ColorStateList {
        val innerDepth = parser.depth + 1
        val states = ArrayList<IntArray>()
        val colors = ArrayList<Int>()
        while (true) {
            val type = parser.next()
            if (type == XmlPullParser.END_DOCUMENT || (type == XmlPullParser.END_TAG && parser.depth < innerDepth)) break
            if (type != XmlPullParser.START_TAG || parser.depth > innerDepth || parser.name != "item") continue
            val values = Attributes.obtain(resources, theme, attrs, intArrayOf(android.R.attr.color, android.R.attr.alpha))
            val color = values.getColor(0, 0xFFFF00FF.toInt())
            // Only android:alpha is read here, while androidx.core falls back to the app alpha
            // attribute when android:alpha is absent.
            val alpha = values.getFloat(1, 1f)
            values.recycle()
            val itemStates = ArrayList<Int>()
            for (i in 0 until attrs.attributeCount) {
                val id = attrs.getAttributeNameResource(i)
                if (id != android.R.attr.color && id != android.R.attr.alpha) itemStates.add(if (attrs.getAttributeBooleanValue(i, false)) id else -id)
            }
            states.add(itemStates.toIntArray())
            colors.add((color and 0xFFFFFF) or (Math.round((color ushr 24) * alpha) shl 24))
        }
        return ColorStateList(states.toTypedArray(), colors.toIntArray())
    }
}
