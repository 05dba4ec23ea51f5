/*
 * Receives lifecycle events and, chosen by a fixed kind, either sets a SavedStateRestarter's
 * active flag or forwards the owner and event to an external handler along with the target.
 */
package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.`S_2$f`
import events.LifecycleHandler

class LifecycleForwarder(
    val target: Any,
    val kind: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when (kind) {
            0 -> {
                // The target must be a SavedStateRestarter; ON_START sets active, ON_STOP clears
                // it, and every other event leaves it unchanged.
                val restarter = target as SavedStateRestarter
                if (event == Lifecycle.Event.ON_START) {
                    restarter.active = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    restarter.active = false
                }
            }
            else -> `S_2$f`.a(target as LifecycleHandler, source, event)
        }
    }
}
