/*
 * Forwards messages from a WebView message port to the session's current messageListener, tagging
 * each one with the WebView id and identity hash. Listener exceptions are swallowed.
 */
package app.clarity.bridge

import app.device.WebViewMessageEventData

class ClarityMessageCallback(
    val session: WebViewSessionManager,
    val webViewId: Int,
    val identityHash: Int,
) : (String, Long) -> Unit {
    override fun invoke(data: String, timestamp: Long) {
        session.messageListener?.let {
            try {
                it.invoke(WebViewMessageEventData(webViewId.toLong(), identityHash.toLong(), data, timestamp))
            } catch (_: Throwable) {
            }
        }
    }
}
