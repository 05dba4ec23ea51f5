// Stand-in for datatransport's DefaultScheduler (renamed package): its backends and guard.
package transport;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class TransportScheduler {
    public static final Logger LOGGER = Logger.getLogger(TransportScheduler.class.getName());
    public final Map<String, Object> backendRegistry = new HashMap<>();
    public Object guard;
}
