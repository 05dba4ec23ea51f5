/*
 * Turns the string result of the page's status probe into a SessionState and acts on it. Depending
 * on the state, it re-injects clarity.js, opens the native port or reports a skipped page. It then
 * clears the entry's pending callback and passes the state to onResult.
 */
package app.clarity.bridge

import android.webkit.ValueCallback
import android.webkit.WebView
import app.device.LoadState
import app.device.SessionState
import app.device.WebViewInjectionConfig
import app.dispatch2.DispatchFunction
import callbacks.ErrorHandler

class ScriptResultCallback(
    val session: WebViewSessionManager,
    val webViewId: Int,
    val pageUrl: String?,
    val webView: WebView,
    val config: WebViewInjectionConfig,
    val excludeBody: Boolean,
    val onResult: DispatchFunction,
) : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        // The result arrives JSON encoded, so "\"3\"" trims to 3 and maps to ACTIVE. Null,
        // non-numeric or unmapped values such as 9 become ERROR.
        val state = if (value == null || value == "null") {
            SessionState.ERROR
        } else {
            value.trim('"').toIntOrNull()
                ?.let { ClarityScriptInjector.statusMap[it] ?: SessionState.ERROR }
                ?: SessionState.ERROR
        }
        // If a branch throws, finally still clears the callback, but onResult is never reached.
        try {
            when (state) {
                SessionState.UNDEFINED -> {
                    // (re-)inject into the existing page
                    session.closePort(webViewId)
                    session.reportStatus(webViewId, pageUrl, LoadState.LOADING)
                    session.scriptInjector.injectScript(
                        webView, webViewId, config, excludeBody,
                        ErrorHandler(session),
                        SettledCallback(session, webViewId),
                    )
                }
                SessionState.WAITING_CHANNEL -> session.attachPort(webViewId, webView)
                SessionState.SKIPPED -> session.reportStatus(webViewId, pageUrl, LoadState.SKIPPED)
                else -> Unit
            }
        } finally {
            // The entry's callback is kept only when an injection was just started.
            if (state != SessionState.UNDEFINED) session.clearEntryCallback(webViewId)
        }
        onResult.invoke(state)
    }
}
