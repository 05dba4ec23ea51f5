// Stand-in for datatransport's event (renamed package).
package transportmodel;

public class EventPayload {
}
