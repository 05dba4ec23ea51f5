// Stands in for customview's pooling-container holder lookup (renamed): one listener holder per view.
package views

import android.view.View
import java.util.WeakHashMap

object ViewHolders {
    class Holder {
        @JvmField val listeners = ArrayList<Any?>()
    }

    private val holders = WeakHashMap<View, Holder>()

    @JvmStatic fun holderOf(view: View): Holder = holders.getOrPut(view) { Holder() }
}
