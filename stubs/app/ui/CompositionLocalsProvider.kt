// Stands in for Compose UI's ProvideCommonCompositionLocals (renamed): no locals here, it runs the content.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.ui.node.Owner
import runtime.Composer

object CompositionLocalsProvider {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    internal fun provide(view: Owner, owner: ComposeContent, content: Function2<*, *, *>, composer: Composer, flags: Int) {
        (content as (Any?, Any?) -> Any?)(composer, flags)
    }
}
