// Stand-in for a plugin's holder of its event channel's sink.
package events;

import io.flutter.plugin.common.EventChannel;

public class EventSinkHolder {
    public EventChannel.EventSink sink;
}
