// Stand-in for the ads SDK's TrackerFactory: each factory makes a new one.
package com.appodeal.ads.utils.tracker;

public final class TrackerFactory {
    public static TrackerFactory createTracker() {
        return new TrackerFactory();
    }
    public static TrackerFactory createEventTracker() {
        return new TrackerFactory();
    }
}
