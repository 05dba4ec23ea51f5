// Stands in for an R8-renamed androidx.core helper that a frame-metrics tracker uses as its lock; holds its owner.
package androidx.core.app;

public class i_2 {
    public final Object owner;

    public i_2(Object owner) {
        this.owner = owner;
    }
}
