// Stand-in for Tenjin's startup: the SDK's deferred step (d, R8-named) is not part of the program and does nothing here.
package com.tenjin.android.utils;

public class TenjinStartup {
    public static void d(TenjinStartup target) {
    }
}
