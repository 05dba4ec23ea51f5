// Stand-in for the ads SDK's ad-type enum: a code and a display name each.
package com.appodeal.ads.modules.common.internal.adtype;

public enum AdType {
    Interstitial(1, "Interstitial"),
    Banner(2, "Banner"),
    Rewarded(3, "Rewarded"),
    Native(4, "Native");

    private final int code;
    private final String displayName;

    AdType(int code, String displayName) {
        this.code = code;
        this.displayName = displayName;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayName() {
        return displayName;
    }
}
