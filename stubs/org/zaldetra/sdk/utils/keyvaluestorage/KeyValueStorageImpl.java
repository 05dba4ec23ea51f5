// Stand-in for the zaldetra ad SDK's KeyValueStorageImpl: its lazy part (a, R8-named) belongs to the ad service, which is not rebuilt.
package org.zaldetra.sdk.utils.keyvaluestorage;

public class KeyValueStorageImpl {
    public static Object a(KeyValueStorageImpl target) {
        return null;
    }
}
