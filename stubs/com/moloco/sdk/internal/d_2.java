// Stand-in for a Moloco SDK obfuscated internal: each factory makes a new one.
package com.moloco.sdk.internal;

public final class d_2 {
    public static d_2 c() {
        return new d_2();
    }
}
