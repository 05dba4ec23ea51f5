// Stands in for Compose's ProvideTextStyle (renamed): no locals here, it runs the content.
package components

import runtime.Composer
import text.ContentStyle

object StyleProvider {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun provide(style: ContentStyle, content: Function2<*, *, *>, composer: Composer, flags: Int) {
        (content as (Any?, Any?) -> Any?)(composer, flags)
    }
}
