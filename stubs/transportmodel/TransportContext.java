// Stand-in for datatransport's TransportContext (renamed package): the backend name.
package transportmodel;

public class TransportContext {
    public String backendName;
}
