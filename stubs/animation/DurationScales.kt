// Stands in for Compose's MotionDurationScale lookup (renamed): the scale in the context, 1 by default.
package animation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

object DurationScales {
    class Scale(@JvmField val factor: Float) : AbstractCoroutineContextElement(Scale) {
        companion object Key : CoroutineContext.Key<Scale>
    }

    @JvmStatic fun scaleOf(context: CoroutineContext): Float = context[Scale]?.factor ?: 1f
}
