// Stands in for media3's DrmSessionEventListener (BidMachine's copy).
package io.bidmachine.media3.exoplayer.drm;

public interface DrmSessionEventListener {
    void onDrmSessionAcquired(int state);

    class EventDispatcher {
        public static void f(EventDispatcher dispatcher, DrmSessionEventListener listener, int state) {
            // Only the state is passed on; media3 also passes window and period.
            listener.onDrmSessionAcquired(state);
        }
    }
}
