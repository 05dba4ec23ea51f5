// Stand-in for an SDK event sink (renamed).
package events;

import model.EventValue;

public interface EventSink {
    void accept(EventValue value);
}
