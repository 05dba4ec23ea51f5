/*
 * Wires this plugin's native side into a Flutter engine on attach and undoes that wiring on
 * detach. Attach registers the device, GAID and network host APIs and a connectivity event
 * channel. Only when the engine holder can be built does it also register the web and bridge APIs
 * and two web view event channels. The nullable fields keep the stream handlers and session
 * manager from attach so detach can reach them. Detach calls each setUp with null, unregisters the
 * network callback, drops the web view listeners, closes every entry's port and empties the
 * entries.
 */
package app.clarity.flutter

import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import app.bridge.MultiTypeHolder
import app.clarity.bridge.NetworkStateCallback
import app.clarity.bridge.WebViewSessionManager
import app.connectivity.ConnectivityStreamHandler
import app.connectivity.NetworkBridge
import app.device.BridgeApiSetup
import app.device.DeviceHostApiSetup
import app.device.EventChannelStreamHandler
import app.device.GaidHostApiSetup
import app.device.MessageCodecs
import app.device.NetworkHostApiSetup
import app.device.WebApiSetup
import app.ui.AppEnvironment
import app.webview.StreamListener
import app.webview.WebViewRegistryBridge
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel

class ClarityPlugin : FlutterPlugin {
  @JvmField var connectivityStreamHandler: ConnectivityStreamHandler? = null
  @JvmField var webMessageBridge: WebViewSessionManager? = null
  @JvmField var webViewMessageStreamHandler: StreamListener? = null
  @JvmField var webViewErrorStreamHandler: StreamListener? = null

  override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    val context = binding.getApplicationContext()

    val binaryMessenger = binding.getBinaryMessenger()
    DeviceHostApiSetup.setUp(binaryMessenger, AppEnvironment(context, 3))

    GaidHostApiSetup.setUp(binaryMessenger, AppEnvironment(context, 4))

    val connectivityBridge = NetworkBridge(context, 14)
    NetworkHostApiSetup.setUp(binaryMessenger, MultiTypeHolder(connectivityBridge))

    val streamHandler = ConnectivityStreamHandler().apply {
      this.networkBridge = connectivityBridge
      // Bound to the main looper, so any work the stream handler posts through it runs on the UI
      // thread.
      this.handler = Handler(Looper.getMainLooper())
    }
    val connectivityChannel = EventChannel(
      binaryMessenger,
      "dev.flutter.pigeon.clarity_flutter.ClarityEvents.connectivityChanged",
      MessageCodecs.CODEC,
    )
    connectivityChannel.setStreamHandler(EventChannelStreamHandler(streamHandler))
    // Kept so that detach can reach its networkBridge and unregister the system network callback.
    connectivityStreamHandler = streamHandler

    // The engine may be unavailable; web view support is then skipped.
    val engineHolder = runCatching { MultiTypeHolder(binding.flutterEngine, 16) }.getOrNull()
    // When the holder is null, the three web view fields stay null, and the null checks in detach
    // skip their cleanup.
    if (engineHolder != null) {
      WebApiSetup.setUp(binaryMessenger, MultiTypeHolder(MultiTypeHolder(engineHolder, 0.toByte())))
      val sessionBridge = WebViewSessionManager(context, engineHolder)
      // Kept so that detach can clear its listeners and close the port of every entry.
      webMessageBridge = sessionBridge
      BridgeApiSetup.setUp(binaryMessenger, WebViewRegistryBridge(sessionBridge))

      // Mode 1 forwards web view messages.
      val webMessageStreamHandler = StreamListener(sessionBridge, 1)
      EventChannel(
        binaryMessenger,
        "dev.flutter.pigeon.clarity_flutter.ClarityEvents.webViewMessage",
        MessageCodecs.CODEC,
      ).setStreamHandler(EventChannelStreamHandler(webMessageStreamHandler))
      webViewMessageStreamHandler = webMessageStreamHandler

      // Mode 0 forwards web view errors.
      val webViewErrorStreamHandler = StreamListener(sessionBridge, 0)
      EventChannel(
        binaryMessenger,
        "dev.flutter.pigeon.clarity_flutter.ClarityEvents.webViewError",
        MessageCodecs.CODEC,
      ).setStreamHandler(EventChannelStreamHandler(webViewErrorStreamHandler))
      // The this qualifier is needed because the local value of the same name shadows the field.
      this.webViewErrorStreamHandler = webViewErrorStreamHandler
    }
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    DeviceHostApiSetup.setUp(binding.binaryMessenger, null)
    GaidHostApiSetup.setUp(binding.binaryMessenger, null)
    NetworkHostApiSetup.setUp(binding.binaryMessenger, null)
    WebApiSetup.setUp(binding.binaryMessenger, null)
    BridgeApiSetup.setUp(binding.binaryMessenger, null)

    val streamHandler = connectivityStreamHandler
    if (streamHandler != null) {
      // Unregistering goes through the bridge held by the handler, because that is where attach
      // stored the callback.
      val networkBridge = streamHandler.networkBridge as NetworkBridge
      val callback = networkBridge.networkCallback as NetworkStateCallback?
      if (callback != null) {
        // Any exception is swallowed so that the rest of the detach cleanup still runs.
        try {
          (networkBridge.connectivityManager as ConnectivityManager).unregisterNetworkCallback(callback)
        } catch (e: Throwable) {
        }
        // Clearing the reference keeps a later detach from unregistering the same callback a
        // second time.
        networkBridge.networkCallback = null
      }
    }
    connectivityStreamHandler = null
    // This clears the listener on whichever bridge the handler holds, before the handler reference
    // itself is dropped.
    webViewMessageStreamHandler?.bridge?.messageListener = null
    webViewMessageStreamHandler = null
    webViewErrorStreamHandler?.bridge?.errorListener = null
    webViewErrorStreamHandler = null

    val sessionBridge = webMessageBridge
    if (sessionBridge != null) {
      sessionBridge.messageListener = null
      sessionBridge.errorListener = null
      for (entry in sessionBridge.entries.values) {
        val port = entry.port ?: continue
        // The reference is cleared before close, so the entry no longer points at the port even if
        // close throws.
        entry.port = null
        try {
          port.close()
        } catch (e: Throwable) {
        }
      }
      // The map is emptied only after the loop, so it is not changed while its values are being
      // iterated.
      sessionBridge.entries.clear()
    }
    webMessageBridge = null
  }
}
