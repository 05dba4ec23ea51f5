// Stand-in for BidMachine's bundled media3 video renderer listener: the dispatcher's first-frame step (g, R8-named) is not part of the program.
package io.bidmachine.media3.exoplayer.video;

public interface VideoRendererEventListener {
    class EventDispatcher {
        public static void g(EventDispatcher dispatcher, Object output, long renderTimeMs) {
        }

        public static void h(EventDispatcher p0, String p1, long p2, long p3) {
        }
    }
}
