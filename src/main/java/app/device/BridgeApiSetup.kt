package app.device

import android.util.Log
import api.WebViewRegistry
import com.my.tracker.obfuscated.CallbackAdapter
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import unnamed.CustomMessageCodec

/**
 * Registers the bridge API: "dev.flutter.pigeon.clarity_flutter.ClarityBridgeApi.collectOpenViews" answers the
 * tracked web views, "...ClarityBridgeApi.attachView" with [platform view id, ViewRect] attaches one.
 */
object BridgeApiSetup {
  val codec = CustomMessageCodec(1)

  /** Sets up an instance of `WebViewRegistry` to handle messages through the `binaryMessenger`. */
  fun setUp(binaryMessenger: BinaryMessenger, api: WebViewRegistry?) {
    val prefix = "dev.flutter.pigeon.clarity_flutter.ClarityBridgeApi."
    val collect = BasicMessageChannel<Any?>(binaryMessenger, prefix + "collectOpenViews", codec)
    val attach = BasicMessageChannel<Any?>(binaryMessenger, prefix + "attachView", codec)
    if (api == null) {
      collect.setMessageHandler(null)
      attach.setMessageHandler(null)
      return
    }
    collect.setMessageHandler { _, reply ->
      reply.reply(
        try { listOf(api.collectOpenViews()) }
        catch (e: Throwable) { listOf(e.javaClass.simpleName, e.toString(), "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)) }
      )
    }
    attach.setMessageHandler(CallbackAdapter(api, 22))
  }
}
