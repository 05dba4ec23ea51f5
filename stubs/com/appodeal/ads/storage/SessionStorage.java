// Stand-in for the ads SDK's SessionStorage: each factory makes a new one.
package com.appodeal.ads.storage;

public final class SessionStorage {
    public static SessionStorage get() {
        return new SessionStorage();
    }
}
