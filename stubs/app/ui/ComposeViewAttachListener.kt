// Stands in for Compose UI's attach-state listener of a compose view (renamed).
package app.ui

import android.view.View

open class ComposeViewAttachListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {}
}
