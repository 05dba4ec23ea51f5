// Stand-in for BidMachine's bundled media3 analytics collector: the SDK's deferred step (s, R8-named) is not part of the program and does nothing here.
package io.bidmachine.media3.exoplayer.analytics;

public class DefaultAnalyticsCollector {
    public static void s(DefaultAnalyticsCollector target) {
    }
}
