// Stand-in for the ad SDK's renamed media3 MediaMetricsListener: the metrics it reports go nowhere here.
package io.bidmachine.media3.exoplayer.analytics;

public class MediaMetricsListener {
    public static void a(MediaMetricsListener p0, android.media.metrics.PlaybackStateEvent p1) {
    }

    public static void b(MediaMetricsListener p0, android.media.metrics.TrackChangeEvent p1) {
    }

    public static void c(MediaMetricsListener p0, android.media.metrics.PlaybackMetrics p1) {
    }

    public static void d(MediaMetricsListener p0, android.media.metrics.NetworkEvent p1) {
    }

    public static void e(MediaMetricsListener p0, android.media.metrics.PlaybackErrorEvent p1) {
    }
}
