package app.clarity.bridge

import android.webkit.WebMessagePort
import android.webkit.WebView
import app.device.LoadState
import java.lang.ref.WeakReference

/** One tracked web view: its view, identity, message port, last reported status and the pending probe. */
class PageEntry {
  var webViewRef: WeakReference<WebView> = WeakReference(null)
  var identityHash: Int = 0
  var port: WebMessagePort? = null
  var status: LoadState? = null
  var statusDetail: String? = null
  var callback: Any? = null
}
