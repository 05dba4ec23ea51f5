// Stand-in for the Moloco SDK's obfuscated HTTP piece: each factory makes a new one.
package com.moloco.sdk.acm.http;

public final class b_2 {
    public static b_2 b() {
        return new b_2();
    }
}
