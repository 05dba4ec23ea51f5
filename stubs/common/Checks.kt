// Stands in for an R8-outlined check helper (renamed); it only reports and the caller throws.
package common

import android.view.View

object Checks {
    @JvmStatic fun onInvalidView(view: View) {}
}
