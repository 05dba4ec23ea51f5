// Stand-in for the ads SDK's targeting registry.
package com.appodeal.ads.targeting;

public final class TargetingRegistry {
    public static final TargetingRegistry INSTANCE = new TargetingRegistry();
}
