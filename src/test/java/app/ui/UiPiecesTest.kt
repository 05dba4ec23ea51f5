/*
 * Tests small view helpers whose behaviour depends on a mode number: outline copying for layer
 * views, and removal of listeners or a hand-off to a container. It also checks that the
 * saved-state local resolves to a stable, non-static instance under Robolectric.
 */
package app.ui

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.m_2
import app.bridge.locals.SavedStateLocals
import layer.OutlineView
import O0.StaticLocal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import views.ViewHolders

@RunWith(RobolectricTestRunner::class)
class UiPiecesTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun clipOutlineProviderCopiesTheLayerOutline() {
        val view = OutlineView(context)
        view.layerOutline = Outline().apply { setRect(1, 2, 30, 40) }
        val outline = Outline()
        // In mode 1, the layer outline's rectangle is copied into the given Outline.
        ClipOutlineProvider(1).getOutline(view, outline)
        val rect = Rect()
        assertTrue(outline.getRect(rect))
        assertEquals(Rect(1, 2, 30, 40), rect)
        val untouched = Outline()
        // A plain View has no layer outline, so the target outline stays empty.
        ClipOutlineProvider(1).getOutline(View(context), untouched)
        assertTrue(untouched.isEmpty)
        // The test expects mode 0 to throw a NullPointerException for this view.
        assertThrows(NullPointerException::class.java) { ClipOutlineProvider(0).getOutline(view, outline) }
    }

    @Test
    fun viewCleanupRemovesTheListenersOrHandsOnTheContainer() {
        val composeView = ComposeView(context)
        val attach = ComposeViewAttachListener()
        val container = ContainerListener {}
        composeView.addOnAttachStateChangeListener(attach)
        ViewHolders.holderOf(composeView).listeners.add(container)
        // In mode 0, the container listener is removed from the view's holder.
        ViewCleanupLambda(composeView, attach, container, 0).invoke()
        assertFalse(ViewHolders.holderOf(composeView).listeners.contains(container))

        val fragmentPart = m_2()
        val parent = FrameLayout(context)
        // In mode 1, the string is recorded under the parent container in byContainer.
        ViewCleanupLambda(fragmentPart, parent, "transition", 1).invoke()
        assertEquals("transition", fragmentPart.f.byContainer[parent])
    }

    @Test
    fun savedStateLocalUsesThePlatformLocalWhenItsGetterIsThere() {
        val local = SavedStateLocals.savedStateRegistryOwner
        // Under Robolectric the local is not a StaticLocal, and repeated reads return the same
        // instance.
        assertFalse(local is StaticLocal)
        assertSame(local, SavedStateLocals.savedStateRegistryOwner)
    }
}
