// Stand-in for TikTok's SDK entry; only its init callback type is named.
package com.tiktok;

public class TikTokBusinessSdk {
    public interface TTInitCallback {
    }
}
