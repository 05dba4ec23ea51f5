/*
 * Supplies the cleanup half of the WebView composable's DisposableEffect.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult

// Detaches the WebView from its parent when the composable leaves the composition.
internal class WebViewRemover(
    private val webView: WebView
) : DisposableEffectResult {
    override fun dispose() {
        val parent = webView.parent

        // The WebView may already lack a parent, and then dispose does nothing.
        if (parent is ViewGroup) {
            parent.removeView(webView)
        }
    }
}
