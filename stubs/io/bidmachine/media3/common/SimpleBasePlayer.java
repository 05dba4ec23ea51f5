// Stand-in for the ad SDK's renamed media3 SimpleBasePlayer: its deferred state update does nothing here.
package io.bidmachine.media3.common;

public class SimpleBasePlayer {
    public static void k(SimpleBasePlayer p0, app.results.PlayerState p1) {
    }

    public static void h(SimpleBasePlayer player, Runnable runnable) {
        runnable.run();
    }
}
