/*
 * Checks ListenerAdapter, which does different work depending on the kind number it is built with:
 * creating numbered camera graphs, completing requests, copying a request, matching owners, and
 * finishing a shutdown when a job ends. Graph ids come from a counter that advances across calls,
 * so the test reads the first id and predicts the next.
 */
package app.async

import C5.K_2
import D.M1_2
import D.T1_2
import G.k_2
import H.E0_2
import H.N1_2
import K.b_2
import M1.o
import O0.B0_2
import O0.v0_2
import Vb.t_2
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ListenerAdapterTest {
    @Test
    fun createsNumberedGraphsUntilTheCreatorIsClosed() {
        val creator = M1_2()
        val registry = T1_2(creator)
        val config = k_2()
        val first = ListenerAdapter(registry, 2).invoke(config) as b_2
        val second = ListenerAdapter(registry, 2).invoke(config) as b_2
        assertSame(config, first.config)
        // Ids are CameraGraph- followed by a number, and each successful creation adds one.
        val n = first.id.name.removePrefix("CameraGraph-").toInt()
        assertEquals("CameraGraph-${n + 1}", second.id.name)
        // A closed creator refuses without using up an id.
        creator.d = true
        assertThrows(IllegalStateException::class.java) { ListenerAdapter(registry, 2).invoke(config) }
        creator.d = false
        // The id after the refused call is n + 2.
        assertEquals("CameraGraph-${n + 2}", (ListenerAdapter(registry, 2).invoke(config) as b_2).id.name)
    }

    @Test
    fun completesRequestsAndClosedRequests() {
        val completion = t_2<Unit>()
        // Kind 3 completes the given object and returns Unit; kind 4 completes the request's b.
        assertEquals(Unit, ListenerAdapter(completion, 3).invoke(null))
        assertTrue(completion.isCompleted)
        val request = object : E0_2, N1_2 {
            override val b = t_2<Unit>()
        }
        ListenerAdapter(request, 4).invoke(null)
        assertTrue(request.b.isCompleted)
    }

    @Test
    fun copiesTheRequestWithoutItsFirstFieldAndMatchesOwners() {
        var seen: o? = null
        val handler = M1.e_2 { seen = it; o("result", null, null, null, null) }
        // Kind 8 passes the handler a copy with the first field set to null. It returns the first
        // field of what the handler returns.
        assertEquals("result", ListenerAdapter(handler, 8).invoke(o("a", "b", "c", "d", "e")))
        assertEquals(o(null, "b", "c", "d", "e"), seen)
        val owner = N.v_2()
        // Kind 99 returns true only when the argument wraps the same owner instance.
        assertEquals(true, ListenerAdapter(owner, 99).invoke(T.N_2(owner)))
        assertEquals(false, ListenerAdapter(owner, 99).invoke(T.N_2(N.v_2())))
    }

    @Test
    fun shutsTheRecomposerDownWhenItsEffectJobEnds() {
        val idle = B0_2(null)
        val cause = IllegalStateException("effect failed")
        // With no parent job, the call moves straight to ShutDown and keeps the given cause in d.
        ListenerAdapter(idle, 10).invoke(cause)
        assertEquals(v0_2.ShutDown, idle.t.current)
        assertSame(cause, idle.d!!.cause)

        val parent = Job()
        val running = B0_2(parent)
        running.q = "pending"
        // With a parent, the call cancels the parent and clears q.
        ListenerAdapter(running, 10).invoke(null)
        assertTrue(parent.isCancelled)
        assertNull(running.q)
        // The completion handler registered on the cancelled job finishes the shutdown.
        assertEquals(v0_2.ShutDown, running.t.current)
        assertTrue(running.d is java.util.concurrent.CancellationException)
    }
}
