package app.clarity.bridge

import android.os.Handler
import android.webkit.WebMessage
import android.webkit.WebMessagePort

/** Hands each page message on the native port to [sink] on [handler]'s thread, with the time it arrived. */
class PortMessageCallback(val handler: Handler, val sink: (String, Long) -> Unit) : WebMessagePort.WebMessageCallback() {
  override fun onMessage(port: WebMessagePort, message: WebMessage) {
    val receivedAt = System.currentTimeMillis()
    val data = message.data ?: return
    handler.post { sink(data, receivedAt) }
  }
}
