// Stand-in for myTracker's obfuscated type, named only as an argument.
package com.my.tracker.obfuscated;

public class f0_2 {
    /** Its timed event steps (G, l, B; R8-named) belong to the tracker service, which is not rebuilt. */
    public static void G(f0_2 tracker, com.my.tracker.ads.AdEvent event, long time) {
    }

    public static void l(f0_2 tracker, String event, long time) {
    }

    public static void B(f0_2 tracker, com.my.tracker.miniapps.MiniAppEvent event, long time) {
    }

    public static void z(f0_2 tracker, long timestamp, String name, p1_2.a_2 params, long frame) {
    }

    public static void u(f0_2 tracker, String name, java.util.Map params, long delay) {
    }

    public static void d(f0_2 tracker, String name, String value, long delay) {
    }
}
