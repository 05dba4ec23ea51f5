// Stand-in for Tenjin's data source: the SDK's deferred step (a, R8-named) is not part of the program and does nothing here.
package com.tenjin.android.store;

public class TenjinDatasource {
    public static void a(TenjinDatasource target) {
    }
}
