/*
 * Connects the connectivity stream to NetworkBridge: onEvent stores a NetworkStateCallback in the
 * bridge and onCancel takes it out again; both do nothing while networkBridge is null.
 */
package app.connectivity

import android.net.ConnectivityManager
import app.clarity.bridge.NetworkStateCallback
import app.contacts.loader.NetworkCallbackSink
import app.device.EventSink
import app.device.StreamSink

/** The connectivityChanged stream: listening registers a network callback that sends each change, cancel removes it. */
class ConnectivityStreamHandler : StreamSink {
  @JvmField var networkBridge: NetworkBridge? = null
  @JvmField var handler: Any? = null

  override fun onEvent(event: EventSink) {
    val bridge = networkBridge ?: return
    // Removes any earlier callback first, so a second listen does not leave two registered.
    onCancel()
    bridge.handler = handler
    val callback = NetworkStateCallback(bridge, NetworkCallbackSink(event))
    (bridge.connectivityManager as ConnectivityManager).registerDefaultNetworkCallback(callback)
    bridge.networkCallback = callback
  }

  override fun onCancel() {
    val bridge = networkBridge ?: return
    // The field is cleared before unregistering, so a repeated cancel returns here.
    val callback = bridge.networkCallback as NetworkStateCallback? ?: return
    bridge.networkCallback = null
    (bridge.connectivityManager as ConnectivityManager).unregisterNetworkCallback(callback)
  }
}
