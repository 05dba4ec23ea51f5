// Stand-in for the consent SDK's manager: each factory makes a new one.
package com.appodeal.consent;

public final class ConsentManager {
    public static ConsentManager b() {
        return new ConsentManager();
    }
    public static ConsentManager a() {
        return new ConsentManager();
    }
}
