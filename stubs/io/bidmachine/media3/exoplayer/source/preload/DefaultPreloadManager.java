// Stand-in for BidMachine's bundled media3 preload manager: the SDK's deferred step (g, R8-named) is not part of the program and does nothing here.
package io.bidmachine.media3.exoplayer.source.preload;

public class DefaultPreloadManager {
    public static void g(DefaultPreloadManager target) {
    }
}
