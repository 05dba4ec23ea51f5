// Stand-in for media3's codec thread supplier under a renamed package: the track type it names threads for.
package threads;

public class ThreadSupplier {
    public final int trackType;

    public ThreadSupplier(int trackType, int kind) {
        this.trackType = trackType;
    }
}
