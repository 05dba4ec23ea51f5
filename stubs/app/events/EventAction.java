// Stand-in for a media3 listener event (an R8-merged lambda, renamed): its kind.
package app.events;

public final class EventAction {
    public final int kind;

    public EventAction(int kind) {
        this.kind = kind;
    }
}
