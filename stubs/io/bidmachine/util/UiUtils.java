// Stand-in for the ad SDK's UI helper: its deferred call does nothing here.
package io.bidmachine.util;

public class UiUtils {
    public static void a(Executable p0, Object p1) {
    }
}
