// Stand-in for a Moloco SDK obfuscated ORTB model: each factory makes a new one.
package com.moloco.sdk.internal.ortb.model;

public final class D_2 {
    public static D_2 b() {
        return new D_2();
    }
}
