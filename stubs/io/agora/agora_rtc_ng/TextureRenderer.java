// Stand-in for the RTC plugin's texture renderer: its deferred update does nothing here.
package io.agora.agora_rtc_ng;

public class TextureRenderer {
    public static void a(TextureRenderer p0, java.util.HashMap p1) {
    }
}
