package callbacks

import app.clarity.bridge.WebViewSessionManager

/** The reference to [WebViewSessionManager.reportError]: a failure's context and cause go to the error stream. */
class ErrorHandler(val receiver: Any?) : (String, Throwable) -> Unit {
  constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) : this(receiver)

  override fun invoke(context: String, error: Throwable) {
    (receiver as WebViewSessionManager).reportError(context, error)
  }
}
