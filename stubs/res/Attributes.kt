// Stands in for androidx.core's TypedArrayUtils.obtainAttributes under its renamed name, handing on to it.
package res

import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.core.content.res.TypedArrayUtils

object Attributes {
    @JvmStatic fun obtain(resources: Resources, theme: Resources.Theme?, set: AttributeSet, attrs: IntArray): TypedArray =
        TypedArrayUtils.obtainAttributes(resources, theme, set, attrs)
}
