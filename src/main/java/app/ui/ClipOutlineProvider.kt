/*
 * Fills a View's outline from the layer outline held by an OutlineView, for any selection other
 * than 0. Other view types, or a null layer outline, leave the Outline unchanged.
 */
package app.ui

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import common.Checks
import layer.OutlineView

class ClipOutlineProvider(@JvmField val selection: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        when (selection) {
            // Variant 0 is unsupported and always throws.
            0 -> {
                Checks.onInvalidView(view)
                throw NullPointerException()
            }
            else -> {
                if (view is OutlineView) {
                    val shape = view.layerOutline
                    if (shape != null) {
                        outline.set(shape)
                    }
                }
            }
        }
    }
}
