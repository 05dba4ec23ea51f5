// Stand-in for TikTok's app event logger: its deferred deep-link step (g, R8-named) is not part of the program.
package com.tiktok.appevents;

public class TTAppEventLogger {
    public static void g(DeeplinkCallbackWrapper callback) {
    }
}
