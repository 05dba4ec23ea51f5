package app.device

import io.flutter.plugin.common.EventChannel

/** Adapts a [StreamSink] to an event channel: listen hands it the sink, cancel tells it to stop. */
class EventChannelStreamHandler(val streamSink: StreamSink) : EventChannel.StreamHandler {
  override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
    streamSink.onEvent(EventSink(events))
  }

  override fun onCancel(arguments: Any?) {
    streamSink.onCancel()
  }
}
