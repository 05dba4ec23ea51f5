// Stand-in for the ad SDK's renamed media3 PlayerView: its deferred artwork call does nothing here.
package io.bidmachine.media3.ui;

public class PlayerView {
    public static void a(PlayerView p0, android.graphics.Bitmap p1) {
    }
}
