/*
 * Tests three web view helpers under Robolectric. The asset reader must return a whole file, and
 * the remover must detach a web view from its parent. The composable container must host a web
 * view with an overlay and let it go when its composition is disposed.
 */
package com.moloco.sdk

import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ComposeContentHolder
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.widget.FrameLayout
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.AssetTextReader
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.WebViewRemover
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.WebView as WebViewContainer
import org.junit.Assert.assertNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WebViewPiecesTest {
    @Test
    fun assetTextReaderReadsTheWholeAsset() {
        val text = AssetTextReader(RuntimeEnvironment.getApplication()).readAsset("microsoft_clarity/clarity.js")
        // Compares against the source asset read from disk relative to the test's working
        // directory, so any truncated or altered read fails.
        assertEquals(File("src/main/assets/microsoft_clarity/clarity.js").readText(), text)
    }

    @Test
    fun webViewRemoverDetachesTheWebViewFromItsParent() {
        val context = RuntimeEnvironment.getApplication()
        val webView = WebView(context)
        val container = FrameLayout(context).apply { addView(webView) }
        val remover = WebViewRemover(webView)
        remover.dispose()
        assertNull(webView.parent)
        assertEquals(0, container.childCount)
        // A second dispose on a view that is already detached must not throw.
        remover.dispose()
    }

    @Test
    fun webViewContainerHoldsTheWebViewWithItsOverlayAndLetsItGo() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val webView = WebView(activity)
        var overlays = 0
        val overlay = object : ComposeContentHolder {
            @Composable
            override fun Render(content: @Composable () -> Unit) {
                // Counts how often the overlay is composed, so the test can check that it rendered
                // once.
                overlays++
            }
        }
        val compose = ComposeView(activity).apply { setContent { WebViewContainer(webView, renderOverlay = overlay) } }
        activity.setContentView(compose)
        // Runs pending main-thread work, so the composition and its view creation happen before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle()
        val container = webView.parent as FrameLayout
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, webView.layoutParams.width)
        assertEquals(1, overlays)
        // Disposing the composition must take the web view out of the frame that the composable
        // had built.
        compose.disposeComposition()
        assertNull(webView.parent)
        assertEquals(0, container.childCount)
    }
}
