// Stand-in for the zaldetra ad SDK's LocationDataSourceImpl: its lazy part (a, R8-named) belongs to the ad service, which is not rebuilt.
package org.zaldetra.sdk.databinders.location;

public class LocationDataSourceImpl {
    public static Object a(LocationDataSourceImpl target) {
        return null;
    }
}
