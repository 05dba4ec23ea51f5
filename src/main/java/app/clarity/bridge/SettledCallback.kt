package app.clarity.bridge

/** Called once an injection into [webViewId] has ended: the entry no longer waits on it. */
class SettledCallback(val session: WebViewSessionManager, val webViewId: Int) : () -> Unit {
  override fun invoke() {
    session.clearEntryCallback(webViewId)
  }
}
