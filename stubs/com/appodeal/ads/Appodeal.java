// Stand-in for the ads SDK's entry point: it answers which ad types were initialized; none is unless the SDK's start adds it.
package com.appodeal.ads;

import java.util.HashSet;
import java.util.Set;

public final class Appodeal {
    public static final Set<Integer> initializedTypes = new HashSet<>();

    public static boolean isInitialized(int adTypeCode) {
        return initializedTypes.contains(adTypeCode);
    }
}
