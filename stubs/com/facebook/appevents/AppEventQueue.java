// Stand-in for the Facebook SDK's app-event queue and its synthetic lambdas.
package com.facebook.appevents;

public class AppEventQueue {
    public static void d(AccessTokenAppIdPair key, AppEvent event) {
    }

    public static void a(AccessTokenAppIdPair key, SessionEventsState state) {
    }
}
