// Stands in for Compose UI's ViewLayer (renamed): a view that holds its layer's outline.
package layer

import android.content.Context
import android.graphics.Outline
import android.view.View

open class OutlineView(context: Context) : View(context) {
    @JvmField var layerOutline: Outline? = null
}
