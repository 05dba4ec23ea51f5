/*
 * Embeds a caller-owned WebView in Compose: AndroidView wraps it once in a full-size transparent
 * FrameLayout, an optional overlay renders after it, and a disposable effect detaches it again.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ComposeContentHolder

@Composable
internal fun WebView(
    webView: WebView,
    modifier: Modifier = Modifier,
    renderOverlay: ComposeContentHolder? = null,
) {
    AndroidView(
        factory = { context -> createContainer(webView, context) },
        modifier = modifier,
    )

    renderOverlay?.Render {}

    // Keyed on the WebView, so a new instance disposes the old remover; detaching lets the same
    // WebView join a fresh container later, since Android rejects adding a view that already has a
    // parent.
    DisposableEffect(webView) { WebViewRemover(webView) }
}

private fun createContainer(webView: WebView, context: Context) = FrameLayout(context).apply {
    webView.setBackgroundColor(Color.TRANSPARENT)
    webView.visibility = View.VISIBLE
    addView(webView, ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    ))
}
