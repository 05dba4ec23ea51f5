// Stand-in for the ad SDK's renamed media3 AudioRendererEventListener and its dispatcher: the event goes nowhere here.
package io.bidmachine.media3.exoplayer.audio;

public interface AudioRendererEventListener {
    final class EventDispatcher {
        public static void g(EventDispatcher p0, String p1) {
        }

        public static void a(EventDispatcher p0, String p1, long p2, long p3) {
        }
    }
}
