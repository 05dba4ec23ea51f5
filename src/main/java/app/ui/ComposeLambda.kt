/*
 * Packs five separate callbacks into one two-argument function chosen by variant. Variants 0 to 2
 * take a Composer plus a changed-flags Number they do not use, and they forward content and target
 * to a composable with fixed flags of their own. Variant 3 updates semantics for one node, and
 * every other value records a layer's draw matrix and handle.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import accessibility.LongSparseHolder
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.a
import bitmap.BitmapUtils
import components.StyleProvider
import graphics.Matrix
import layer.LayerHandle
import modifier.ViewModifier
import node.ComposeLayer
import node.Owners
import runtime.Composer
import runtime.ComposerUtils
import semantics.SemanticsNode
import snapshots.DrawBlock
import text.ContentStyle

class ComposeLambda(
    @JvmField val variant: Int,
    @JvmField val content: Any?,
    @JvmField val target: Any?,
) : Function2<Any?, Any?, Any> {

    /**
     * Here variant comes last instead of first, and function becomes target.
     */
    constructor(content: Any?, function: Function<*>, flags: Int, variant: Int) :
        this(variant, content, function)

    override fun invoke(first: Any?, second: Any?): Any {
        when (variant) {
            0 -> {
                val composer = first as Composer
                (second as Number).toInt()
                a(content as AndroidComposeView, target as Function2<*, *, *>, composer,
                    ComposerUtils.updateChangedFlags(1))
            }
            1 -> {
                val composer = first as Composer
                (second as Number).toInt()
                BitmapUtils.render(content as ViewModifier, target as Function1<*, *>, composer,
                    ComposerUtils.updateChangedFlags(7))
            }
            2 -> {
                val composer = first as Composer
                (second as Number).toInt()
                // Unlike variants 0 and 1, this passes the literal 49 rather than an
                // updateChangedFlags result.
                StyleProvider.provide(content as ContentStyle, target as Function2<*, *, *>, composer, 49)
            }
            3 -> {
                val index = (first as Number).toInt()
                val node = second as SemanticsNode
                val holder = target as LongSparseHolder
                // Excluded nodes are skipped.
                if (!(content as NodeFilter).excludedIds.contains(node.id)) {
                    // Each accepted node also posts one Unit on holder.events after the update.
                    holder.updateNode(index, node)
                    holder.events.post(Unit)
                }
            }
            else -> {
                val matrix = first as Matrix
                val layerHandle = second as LayerHandle
                val composeLayer = content as ComposeLayer
                val layoutNode = composeLayer.layoutNode
                // Drawing is deferred while the node is detached.
                if (layoutNode.isAttached()) {
                    // Matrix and handle are stored first. Then target's DrawBlock goes to
                    // observeReads with invalidateOnChange as the change callback, and only then
                    // is pendingDraw cleared.
                    composeLayer.drawMatrix = matrix
                    composeLayer.layerHandle = layerHandle
                    Owners.requireOwner(layoutNode).snapshotObserver.observeReads(
                        composeLayer, ComposeLayer.invalidateOnChange, target as DrawBlock)
                    composeLayer.pendingDraw = false
                } else {
                    // A detached node only sets pendingDraw; the matrix and handle passed in are
                    // not stored.
                    composeLayer.pendingDraw = true
                }
            }
        }
        return Unit
    }
}
