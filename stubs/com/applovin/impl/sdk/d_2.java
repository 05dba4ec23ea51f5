// Stand-in for com.applovin.impl.sdk.d_2: part of the AppLovin SDK, with only the members that the project code calls.
package com.applovin.impl.sdk;

public class d_2 {
    public static void b(d_2 a, java.io.File b, c_2 c, a_2 d) {}
    public static class c_2 {}
    public static class a_2 {}
}
