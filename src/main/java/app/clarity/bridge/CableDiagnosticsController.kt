package app.clarity.bridge

import app.contacts.loader.NetworkCallbackSink
import app.device.NetworkType

/** Sends a network's types to the connectivity stream; mode 1 is a new network, 0 changed capabilities. */
class CableDiagnosticsController(val sink: NetworkCallbackSink, val types: List<NetworkType>, val mode: Int) : Runnable {
  override fun run() {
    sink.send(types)
  }
}
