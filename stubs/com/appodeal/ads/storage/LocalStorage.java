// Stand-in for the ads SDK's LocalStorage: each factory makes a new one.
package com.appodeal.ads.storage;

public final class LocalStorage {
    public static LocalStorage create() {
        return new LocalStorage();
    }
}
