// Stand-in for Tenjin's SDK: the SDK's deferred step (b, R8-named) is not part of the program and does nothing here.
package com.tenjin.android;

public class TenjinSDK {
    public static void b(TenjinSDK target) {
    }
}
