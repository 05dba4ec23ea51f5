// Stand-in for datatransport's factories of two parts under a renamed package.
package factories;

public class CreationFactory {
    public final Object first, second;

    public CreationFactory(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
    }
}
