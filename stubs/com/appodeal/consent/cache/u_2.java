// Stand-in for the consent SDK's obfuscated cache: each factory makes a new one.
package com.appodeal.consent.cache;

public final class u_2 {
    public static u_2 b() {
        return new u_2();
    }
}
