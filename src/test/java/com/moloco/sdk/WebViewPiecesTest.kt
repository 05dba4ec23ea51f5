package com.moloco.sdk

import android.webkit.WebView
import android.widget.FrameLayout
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.AssetTextReader
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.WebViewRemover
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
        remover.dispose()
    }
}
