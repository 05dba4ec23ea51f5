// Stands in for Compose UI's ProvideCommonCompositionLocals (renamed): no locals here, it runs the content.
package app.ui

import android.view.View
import runtime.Composer

object CompositionLocalsProvider {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun provide(view: View, owner: ComposeContent, content: Function2<*, *, *>, composer: Composer, flags: Int) {
        (content as (Any?, Any?) -> Any?)(composer, flags)
    }
}
