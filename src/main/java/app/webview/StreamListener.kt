/*
 * Stream handler that, when listened to, installs a SinkForwarder as the session manager's error
 * listener (kind 0) or message listener (any other kind), and clears that same listener on cancel.
 */
package app.webview

import app.clarity.bridge.WebViewSessionManager

import app.device.StreamSink
import app.device.EventSink

class StreamListener(
    val bridge: WebViewSessionManager,
    val kind: Int,
) : StreamSink {
    override fun onEvent(sink: EventSink) {
        when (kind) {
            0 -> bridge.errorListener = SinkForwarder(sink, 0)
            else -> bridge.messageListener = SinkForwarder(sink, 1)
        }
    }

    override fun onCancel() {
        when (kind) {
            0 -> bridge.errorListener = null
            else -> bridge.messageListener = null
        }
    }
}
