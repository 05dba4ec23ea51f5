// Stand-in for a Moloco SDK obfuscated internal: each factory makes a new one.
package com.moloco.sdk.internal;

public final class h_2 {
    public static h_2 b() {
        return new h_2();
    }
}
