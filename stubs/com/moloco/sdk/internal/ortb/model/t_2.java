// Stand-in for a Moloco SDK obfuscated ORTB model: each factory makes a new one.
package com.moloco.sdk.internal.ortb.model;

public final class t_2 {
    public static t_2 b() {
        return new t_2();
    }
}
