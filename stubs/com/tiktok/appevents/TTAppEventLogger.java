// Stand-in for TikTok's app event logger: its deferred deep-link step (g, R8-named) is not part of the program.
package com.tiktok.appevents;

public class TTAppEventLogger {
    public static void g(DeeplinkCallbackWrapper callback) {
    }

    public static void b(TTAppEventLogger logger, java.util.concurrent.atomic.AtomicBoolean started, com.tiktok.TikTokBusinessSdk.TTInitCallback callback, long delay) {
    }
}
