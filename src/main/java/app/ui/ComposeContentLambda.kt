/*
 * Wraps a two-argument lambda that takes a composer and changed flags, and hands view, owner and
 * content to CompositionLocalsProvider.provide. Variant 0 lets the composer decide whether to run
 * or skip the group, while variant 1 always calls provide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidComposeView
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerUtils

/**
 * Dispatches on variant. Only the secondary constructors set it, so variant 0 always holds an
 * AndroidComposeView and variant 1 an Owner. The flags argument is not stored.
 */
internal class ComposeContentLambda private constructor(
    @JvmField val variant: Int,
    @JvmField val view: Owner,
    @JvmField val owner: ComposeContent,
    @JvmField val content: Function2<*, *, *>,
) : Function2<Any?, Any?, Any> {

    constructor(view: AndroidComposeView, owner: ComposeContent, content: Function2<*, *, *>) :
        this(0, view, owner, content)

    constructor(view: Owner, owner: ComposeContent, content: Function2<*, *, *>, flags: Int) :
        this(1, view, owner, content)

    override fun invoke(first: Any?, second: Any?): Any {
        when (variant) {
            0 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                // Example: changed = 2 gives hasChanges false and changedBit 0, which lets
                // shouldExecute skip; changed = 3 gives true and 1.
                val hasChanges = (changed and 3) != 2
                val changedBit = changed and 1
                val impl = composer as ComposerImpl
                // Only provide the locals when the composer asks for execution.
                if (impl.shouldExecute(changedBit, hasChanges)) {
                    CompositionLocalsProvider.provide(view as AndroidComposeView, owner, content, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            else -> {
                val composer = first as Composer
                (second as Number).toInt()
                // The incoming flags are still cast to Number, but updateChangedFlags(1) is passed
                // in their place.
                val flags = ComposerUtils.updateChangedFlags(1)
                CompositionLocalsProvider.provide(view, owner, content, composer, flags)
            }
        }
        return Unit
    }
}
