// Stand-in for the ad SDK's renamed media3 AudioManagerCompat: its deferred set-up does nothing here.
package io.bidmachine.media3.common.audio;

public class AudioManagerCompat {
    public static void a(android.content.Context p0, io.bidmachine.media3.common.util.ConditionVariable p1) {
    }
}
