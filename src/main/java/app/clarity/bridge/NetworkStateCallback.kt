package app.clarity.bridge

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import app.contacts.loader.NetworkCallbackSink
import app.connectivity.NetworkBridge

class NetworkStateCallback(val bridge: NetworkBridge, val sink: NetworkCallbackSink) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        // onAvailable receives no capabilities, so they are read from the connectivity manager.
        // The result is handled on the bridge's handler rather than on the callback thread.
        val list = NetworkBridge.capabilityList((bridge.connectivityManager as ConnectivityManager).getNetworkCapabilities(network))
        (bridge.handler as Handler).post(CableDiagnosticsController(sink, list, 1))
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        val list = NetworkBridge.capabilityList(capabilities)
        (bridge.handler as Handler).post(CableDiagnosticsController(sink, list, 0))
    }

    /**
     * Loss is passed on only after a 500 ms delay, on the same handler as the other events.
     */
    override fun onLost(network: Network) {
        (bridge.handler as Handler).postDelayed(RegistrationCallHandler(sink, bridge, 1), 500L)
    }
}
