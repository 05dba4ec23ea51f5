// Stand-in for com.applovin.impl.sdk.EventServiceImpl: part of the AppLovin SDK, with only the members that the project code calls.
package com.applovin.impl.sdk;

public class EventServiceImpl {
    public static void b(EventServiceImpl a, String b, java.util.Map<?, ?> c, java.util.Map<?, ?> d) {}
}
