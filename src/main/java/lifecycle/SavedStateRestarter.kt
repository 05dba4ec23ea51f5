/*
 * Keeps saved-state bookkeeping for one owner. Through attach, it registers a kind-0
 * LifecycleForwarder on the owner's lifecycle, which keeps active in step with start and stop
 * events.
 */
package lifecycle

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.camera.AttachCallback
import registry.RegistryList
import savedstate.SavedStateOwner

class SavedStateRestarter(
    val owner: SavedStateOwner,
    val onAttach: AttachCallback,
) {
    val registry = RegistryList(10)

    var restored = false

    var savedState: Bundle? = null

    val components = LinkedHashMap<Any?, Any?>()
    /**
     * Guards attach against a second call.
     */
    var attached = false

    /**
     * Starts true and, after attach, is updated only by the forwarder on start and stop.
     */
    var active = true

    /**
     * Must be called once while the owner is still INITIALIZED. The callback runs before the
     * observer is added and before attached is set, so a throwing callback leaves the restarter
     * unattached.
     */
    fun attach() {
        val state = owner.lifecycle.currentState
        if (state != Lifecycle.State.INITIALIZED) {
            throw IllegalStateException("Restarter must be created only during owner's initialization stage")
        }
        if (attached) {
            throw IllegalStateException("SavedStateRegistry was already attached.")
        } else {
            this.onAttach.invoke()
            owner.lifecycle.addObserver(LifecycleForwarder(this, 0))
            this.attached = true
        }
    }
}
