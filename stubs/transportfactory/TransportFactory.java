// Stand-in for datatransport's TransportBackend (renamed package): decorates an event.
package transportfactory;

import transportmodel.EventPayload;

public interface TransportFactory {
    Object prepare(EventPayload event);
}
