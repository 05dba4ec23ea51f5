/*
 * Removes listeners when invoked and returns Unit. Variant 0 detaches an attach-state listener
 * from an AbstractComposeView and drops a container listener from that view's holder. Any other
 * variant passes listener, as a ViewGroup, and listener2 to the view's f.c.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AbstractComposeView
import androidx.fragment.app.m_2
import views.ViewHolders

class ViewCleanupLambda(
    @JvmField val view: Any?,
    @JvmField val listener: Any?,
    @JvmField val listener2: Any?,
    @JvmField val variant: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        when (variant) {
            0 -> {
                val composeView: View = view as AbstractComposeView
                composeView.removeOnAttachStateChangeListener(listener as ComposeViewAttachListener)
                val containerListener = listener2 as ContainerListener
                val holder = ViewHolders.holderOf(composeView)
                holder.listeners.remove(containerListener)
            }
            else -> (view as m_2).f.c(listener as ViewGroup, listener2)
        }
        return Unit
    }
}
