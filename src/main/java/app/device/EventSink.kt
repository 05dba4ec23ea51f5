package app.device

import io.flutter.plugin.common.EventChannel

/** The Flutter event sink handed to a [StreamSink] when Dart listens. */
class EventSink(@JvmField val delegate: EventChannel.EventSink)
