// Stand-in for the ads SDK's DebugRegistry: each factory makes a new one.
package com.appodeal.ads.utils.debug;

public final class DebugRegistry {
    public static DebugRegistry createLogger() {
        return new DebugRegistry();
    }
    public static DebugRegistry createNetworkLogger() {
        return new DebugRegistry();
    }
    public static DebugRegistry createAdTypeLogger() {
        return new DebugRegistry();
    }
    public static DebugRegistry createSettings() {
        return new DebugRegistry();
    }
    public static DebugRegistry createSessionLogger() {
        return new DebugRegistry();
    }
}
