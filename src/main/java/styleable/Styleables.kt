package styleable

import com.lanvarix.R

/** The attribute arrays that complex-colour inflation reads (res/values/attrs.xml). */
object Styleables {
    @JvmField val gradientColor: IntArray = R.styleable.GradientColor
    @JvmField val gradientColorItem: IntArray = R.styleable.GradientColorItem
}
