/*
 * Holds ImageFormat handlers in one shared SparseArray keyed by type, and a later handler with a
 * duplicate type replaces the earlier one.
 */
package app.handlers

import android.util.SparseArray
import app.formats.ImageFormat

object HandlerRegistry {
    @JvmField
    val handlers = SparseArray<ImageFormat>()

    @JvmStatic
    fun register(handler: ImageFormat) {
        handlers.append(handler.type, handler)
    }

}
