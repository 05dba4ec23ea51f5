// Stand-in for a media3 analytics event (an R8-merged lambda, renamed): its kind.
package analytics;

public final class AnalyticsEvent {
    public final int kind;

    public AnalyticsEvent(int kind) {
        this.kind = kind;
    }
}
