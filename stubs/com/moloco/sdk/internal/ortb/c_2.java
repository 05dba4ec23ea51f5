// Stand-in for a Moloco SDK obfuscated ORTB piece: each factory makes a new one.
package com.moloco.sdk.internal.ortb;

public final class c_2 {
    public static c_2 b() {
        return new c_2();
    }
}
