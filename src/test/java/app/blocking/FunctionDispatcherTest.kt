/*
 * Checks FunctionDispatcher, whose kind number picks what invoke returns. It also checks that kind
 * 3 calls every registered listener while holding the registry lock.
 */
package app.blocking

import app.dispatch2.CompletionEvent
import app.dispatch2.ListenerRegistry
import app.events.ResultEvent
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.c_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import kotlin.coroutines.CoroutineContext

class FunctionDispatcherTest {
    private class Element : c_2(), CoroutineContext.Element {
        /**
         * Each Element instance has its own key object.
         */
        override val key = object : CoroutineContext.Key<Element> {}
    }

    @Test
    fun kindsReturnTheElementTheValueTheArgumentOrUnit() {
        val element = Element()
        // Kind 0 returns the argument when it is an Element and null for a CoroutineName. Kind 1
        // unwraps the event's value.
        assertSame(element, FunctionDispatcher(0)(element))
        assertNull(FunctionDispatcher(0)(CoroutineName("other")))
        assertEquals("v", FunctionDispatcher(1)(ResultEvent("v")))
        assertSame(element, FunctionDispatcher(2)(element))
        assertEquals(Unit, FunctionDispatcher(4)(CompletionEvent()))
        // Kind 4 returns Unit for a CompletionEvent but fails with a cast error for a plain
        // string.
        assertThrows(ClassCastException::class.java) { FunctionDispatcher(4)("event") }
    }

    @Test
    fun listenersAllRunUnderTheRegistryLock() {
        val seen = mutableListOf<Pair<Any?, Boolean>>()
        val listener: (Any?) -> Unit = { seen += it to Thread.holdsLock(ListenerRegistry.lock) }
        // The same listener is added twice and is called twice. The registry is a shared object,
        // so it is cleared in finally to keep other tests unaffected.
        ListenerRegistry.listeners.addAll(listOf(listener, listener))
        try {
            assertEquals(Unit, FunctionDispatcher(3)("e"))
        } finally {
            ListenerRegistry.listeners.clear()
        }
        assertEquals(listOf("e" to true, "e" to true), seen)
    }
}
