// Stand-in for the zaldetra ad SDK's VisibilityTracker: its lazy part (b, R8-named) belongs to the ad service, which is not rebuilt.
package org.zaldetra.sdk.utils.visibilitytracker;

public class VisibilityTracker {
    public static Object b(VisibilityTracker target) {
        return null;
    }
}
