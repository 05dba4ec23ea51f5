// Stand-in for datatransport's event store factories under a renamed package.
package storage;

public class StoreFactory {
    public final Object source;

    public StoreFactory(Object source, int kind) {
        this.source = source;
    }
}
