// Stand-in for com.inmobi.sdk.InMobiSdk: part of the InMobi SDK, with only the members that the project code calls.
package com.inmobi.sdk;

public class InMobiSdk {
    public static void a(android.content.Context a, SdkInitializationListener b, String c, org.json.JSONObject d) {}
}
