// Stands in for Compose UI's Canvas (renamed): keeps the layers saved and not yet restored.
package drawscope

import android.graphics.RectF
import common.Paint

class LayerCanvas {
    @JvmField val layers = ArrayList<Pair<RectF, Paint>>()

    fun saveLayer(bounds: RectF, paint: Paint) { layers.add(bounds to paint) }

    fun restore() { layers.removeAt(layers.size - 1) }
}
