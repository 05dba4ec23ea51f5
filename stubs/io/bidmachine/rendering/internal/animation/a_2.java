// Stand-in for the ad SDK's obfuscated animation helper: its deferred call does nothing here.
package io.bidmachine.rendering.internal.animation;

public class a_2 {
    public static void b(a_2 p0, Runnable p1) {
    }
}
