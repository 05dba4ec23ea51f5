// Stand-in for datatransport's Dagger runtime component under a renamed package: the providers it holds.
package transport;

public class TransportComponent {
    public Object executorProvider, contextFactory, creationProvider, storeFactory, storeProvider, eventStoreProvider, runtimeProvider;
}
