// Stand-in for com.applovin.impl.i2_2: part of the AppLovin SDK, with only the members that the project code calls.
package com.applovin.impl;

public class i2_2 {
    public static void a(i2_2 a, String b, h2_2 c, org.json.JSONObject d) {}
}
