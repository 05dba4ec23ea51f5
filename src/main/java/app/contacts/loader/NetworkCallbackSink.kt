package app.contacts.loader

import app.device.EventSink
import app.device.NetworkType

/** Sends connectivity lists to the connectivityChanged stream. */
class NetworkCallbackSink(val sink: EventSink) {
  fun send(types: List<NetworkType>) {
    sink.delegate.success(types)
  }
}
