/*
 * Tests ComposeLambda in two modes, chosen by its first argument (3 and 4), and tests
 * ComposeContentLambda. Mode 3 stores and posts semantics nodes, mode 4 draws a layer, and
 * ComposeContentLambda decides whether to provide content. The file-level suppression lets the
 * tests reach internal Compose members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import accessibility.LongSparseHolder
import androidx.compose.ui.platform.AndroidComposeView
import graphics.Matrix
import layer.LayerHandle
import node.ComposeLayer
import node.LayoutNode
import node.NodeOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import runtime.ComposerImpl
import semantics.SemanticsNode
import snapshots.DrawBlock
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class ComposeLambdasTest {
    @Test
    fun semanticsNodeIsStoredAndPostedUnlessExcluded() {
        val holder = LongSparseHolder()
        // The filter excludes node id 5, so invoking with that node must store nothing and post
        // nothing.
        val filter = NodeFilter(setOf(5))
        ComposeLambda(3, filter, holder).invoke(1, SemanticsNode().apply { id = 5 })
        assertTrue(holder.nodes.isEmpty() && holder.events.posted.isEmpty())
        val node = SemanticsNode().apply { id = 6 }
        ComposeLambda(3, filter, holder).invoke(2, node)
        // An accepted node is stored under the first invoke argument (2), and exactly one Unit
        // event is posted.
        assertSame(node, holder.nodes[2])
        assertEquals(listOf(Unit), holder.events.posted)
    }

    @Test
    fun layerDrawsOnlyWhileAttachedAndElseStaysPending() {
        val layer = ComposeLayer(LayoutNode())
        var drawn = 0
        val draw = ComposeLambda(4, layer, DrawBlock { drawn++ })
        val matrix = Matrix()
        val handle = LayerHandle()
        draw.invoke(matrix, handle)
        // The layout node has no owner yet, so the invoke only marks a pending draw and records no
        // matrix.
        assertTrue(layer.pendingDraw)
        assertNull(layer.drawMatrix)
        // Once an owner is set, the same invoke clears the pending flag, records the matrix and
        // handle, and runs the draw block. The total of one draw shows that the first call did not
        // draw.
        layer.layoutNode.owner = NodeOwner()
        draw.invoke(matrix, handle)
        assertFalse(layer.pendingDraw)
        assertSame(matrix, layer.drawMatrix)
        assertSame(handle, layer.layerHandle)
        assertEquals(1, drawn)
    }

    @Test
    fun contentIsProvidedUnlessTheComposerMaySkipUnchangedInput() {
        val view = AndroidComposeView(RuntimeEnvironment.getApplication(), EmptyCoroutineContext)
        val flags = mutableListOf<Any?>()
        val lambda = ComposeContentLambda(view, ComposeContent(), { _: Any?, f: Any? -> flags += f })
        val composer = ComposerImpl().apply { skipping = true }
        // With skipping on, an invoke with 2 must provide nothing.
        lambda.invoke(composer, 2)
        assertTrue(flags.isEmpty())
        // With 3, the content is provided, and the flag argument 0 is passed to the content
        // callback.
        lambda.invoke(composer, 3)
        assertEquals(listOf<Any?>(0), flags)
    }
}
