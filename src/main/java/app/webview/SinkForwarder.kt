/*
 * Adapts an event sink into a one-argument callback: kind 0 forwards values cast as error event
 * data, any other kind as message event data.
 */
package app.webview

import app.device.WebViewErrorEventData
import app.device.WebViewMessageEventData
import app.device.EventSink

class SinkForwarder(
    val sink: EventSink,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> sink.delegate.success(value as WebViewErrorEventData)
            else -> sink.delegate.success(value as WebViewMessageEventData)
        }
    }
}
