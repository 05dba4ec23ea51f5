// Stand-in for datatransport's runtime factories under a renamed package: the parts they are built from.
package transport;

public class RuntimeFactory {
    public final Object first, second, third;

    public RuntimeFactory(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
