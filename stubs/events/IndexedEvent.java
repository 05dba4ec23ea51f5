// Stand-in for a media3 listener event (an R8-merged lambda, renamed): its kind.
package events;

public final class IndexedEvent {
    public final int kind;

    public IndexedEvent(int kind) {
        this.kind = kind;
    }
}
