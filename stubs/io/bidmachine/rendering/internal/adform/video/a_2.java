// Stand-in for the ad SDK's obfuscated video ad form: its deferred calls do nothing here.
package io.bidmachine.rendering.internal.adform.video;

public class a_2 {
    public static void I(a_2 p0, String p1) {
    }

    public static final class b_2 {
        public static void b(a_2 p0, android.net.Uri p1) {
        }
    }
}
