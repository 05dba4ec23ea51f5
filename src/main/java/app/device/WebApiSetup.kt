package app.device

import app.bridge.MultiTypeHolder
import app.clarity.bridge.ScriptResultCallback
import app.clarity.bridge.UrlFilter
import app.clarity.flutter.ClarityPlugin
import app.dispatch2.DispatchFunction
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import unnamed.CustomMessageCodec

/**
 * Registers the web API: "dev.flutter.pigeon.clarity_flutter.ClarityWebApi.startSession" with
 * [platform view id, WebViewInjectionConfig, exclude body] answers the page's SessionState.
 */
object WebApiSetup {
  /** Asks the page for the state of its Clarity session: 0 (UNDEFINED) while clarity.js is not loaded. */
  const val STATUS_PROBE = "window.clarityBridge ? window.clarityBridge.status() : 0"

  val codec = CustomMessageCodec(1)

  /** Sets up the holder of the engine holder to handle messages through the `binaryMessenger`. */
  fun setUp(binaryMessenger: BinaryMessenger, api: MultiTypeHolder?) {
    // No task queue: web views are only touched on the platform thread.
    val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.clarity_flutter.ClarityWebApi.startSession", codec)
    if (api == null) {
      channel.setMessageHandler(null)
      return
    }
    channel.setMessageHandler { message, reply ->
      try {
        val args = message as List<*>
        startSession(api, (args[0] as Number).toInt(), args[1] as WebViewInjectionConfig, args[2] as Boolean, reply)
      } catch (e: Throwable) {
        SessionCallback(reply)(Result.failure(e))
      }
    }
  }

  /**
   * NOT_READY while the view is not attached through the bridge API or a probe or injection is still running;
   * NOT_ALLOWED (also reported on the message stream) when the page's URL fails the config's filter. Otherwise the
   * page is probed and ScriptResultCallback answers its state, injecting clarity.js when it has none.
   */
  private fun startSession(api: MultiTypeHolder, webViewId: Int, config: WebViewInjectionConfig, excludeBody: Boolean,
                           reply: BasicMessageChannel.Reply<Any?>) {
    // The holders carry the engine; the web views' session is the one the engine's Clarity plugin keeps.
    val engine = ((api.value as MultiTypeHolder).value as MultiTypeHolder).value as FlutterEngine
    val session = (engine.plugins.get(ClarityPlugin::class.java) as ClarityPlugin?)?.webMessageBridge
    val view = session?.findWebView(webViewId)
    val entry = session?.entries?.get(webViewId)
    if (session == null || view == null || entry == null || entry.webViewRef.get() !== view || entry.callback != null) {
      reply.reply(listOf(SessionState.NOT_READY))
      return
    }
    val url = view.url
    if (!UrlFilter.isUrlAllowed(config, url)) {
      session.reportStatus(webViewId, url, LoadState.NOT_ALLOWED)
      reply.reply(listOf(SessionState.NOT_ALLOWED))
      return
    }
    val callback = ScriptResultCallback(session, webViewId, url, view, config, excludeBody, DispatchFunction(SessionCallback(reply), 24))
    entry.callback = callback
    view.evaluateJavascript(STATUS_PROBE, callback)
  }
}
