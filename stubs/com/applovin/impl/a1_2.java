// Stand-in for com.applovin.impl.a1_2: part of the AppLovin SDK, with only the members that the project code calls.
package com.applovin.impl;

public class a1_2 {
    public static void b(a1_2 a, w0_2 b, android.app.Activity c) {}
}
