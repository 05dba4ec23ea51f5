// Stand-in for the ads SDK's ad event source.
package com.appodeal.ads;

public final class AdEventSource {
    public static final AdEventSource INSTANCE = new AdEventSource();
}
