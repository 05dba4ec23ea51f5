// Stand-in for media3's first-frame analytics event (an R8-merged lambda, renamed).
package app.media.analytics;

public final class FirstFrameEvent {
    public final long eventTime;
    public final Object output;
    public final long renderTimeMs;
    public final int kind;

    public FirstFrameEvent(long eventTime, Object output, long renderTimeMs, int kind) {
        this.eventTime = eventTime;
        this.output = output;
        this.renderTimeMs = renderTimeMs;
        this.kind = kind;
    }
}
