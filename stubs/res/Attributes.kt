// Stands in for androidx.core's TypedArrayUtils.obtainAttributes (renamed).
package res

import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet

object Attributes {
    @JvmStatic fun obtain(resources: Resources, theme: Resources.Theme?, set: AttributeSet, attrs: IntArray): TypedArray =
        theme?.obtainStyledAttributes(set, attrs, 0, 0) ?: resources.obtainAttributes(set, attrs)
}
