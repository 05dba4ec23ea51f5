// Stand-in for a Moloco SDK obfuscated internal: each factory makes a new one.
package com.moloco.sdk.internal;

public final class p_2 {
    public static p_2 a() {
        return new p_2();
    }
    public static p_2 b() {
        return new p_2();
    }
    public static p_2 d() {
        return new p_2();
    }
    public static p_2 e() {
        return new p_2();
    }
    public static p_2 f() {
        return new p_2();
    }
}
