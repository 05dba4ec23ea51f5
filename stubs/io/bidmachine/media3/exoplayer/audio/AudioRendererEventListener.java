// Stand-in for the ad SDK's renamed media3 AudioRendererEventListener and its dispatcher: the event goes nowhere here.
package io.bidmachine.media3.exoplayer.audio;

public interface AudioRendererEventListener {
    final class EventDispatcher {
        public static void g(EventDispatcher p0, String p1) {
        }
    }
}
