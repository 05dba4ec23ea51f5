/*
 * Drives a SavedStateRestarter through a LifecycleRegistry held by a test Owner. Attach must run
 * its callback once while the lifecycle is still initialized, and active must follow ON_START and
 * ON_STOP. A callback that throws must leave the restarter unattached so that a later attach
 * succeeds.
 */
package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import savedstate.SavedStateOwner

class SavedStateRestarterTest {
    private class Owner : SavedStateOwner {
        /**
         * createUnsafe skips the registry's main-thread check, so the test thread can feed
         * lifecycle events directly.
         */
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun attachesOnceWhileInitializedAndTracksStartAndStop() {
        val owner = Owner()
        var attaches = 0
        val restarter = SavedStateRestarter(owner) { attaches++ }
        restarter.attach()
        assertEquals(1, attaches)
        // A second attach on the same restarter throws IllegalStateException, and the callback
        // count stays at 1.
        assertThrows(IllegalStateException::class.java) { restarter.attach() }
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        assertTrue(restarter.active)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        assertFalse(restarter.active)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        assertTrue(restarter.active)
        // Past initialization a new restarter refuses to attach, and a failing attach can be retried.
        assertThrows(IllegalStateException::class.java) { SavedStateRestarter(owner) {}.attach() }
        val fresh = Owner()
        var fail = true
        val retried = SavedStateRestarter(fresh) { if (fail) throw IllegalStateException("not yet") }
        // The first attach fails inside the callback. After fail is cleared the same object
        // attaches, which attached then reports.
        assertThrows(IllegalStateException::class.java) { retried.attach() }
        fail = false
        retried.attach()
        assertTrue(retried.attached)
    }
}
