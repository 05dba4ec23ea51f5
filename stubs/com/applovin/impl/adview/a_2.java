// Stand-in for com.applovin.impl.adview.a_2: part of the AppLovin SDK, with only the members that the project code calls.
package com.applovin.impl.adview;

public class a_2 {
    public static void n(a_2 a, String b, String c) {}
}
