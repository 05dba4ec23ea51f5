package app.clarity.bridge

import app.connectivity.NetworkBridge
import app.contacts.loader.NetworkCallbackSink

/** Sends the connectivity that is left after a network was lost. */
class RegistrationCallHandler(val sink: NetworkCallbackSink, val bridge: NetworkBridge, val mode: Int) : Runnable {
  override fun run() {
    sink.send(bridge.fetch())
  }
}
