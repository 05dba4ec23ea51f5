// Stand-in for com.applovin.impl.x2_2: part of the AppLovin SDK, with only the members that the project code calls.
package com.applovin.impl;

public class x2_2 {
    public static void q(com.applovin.adview.AppLovinAdViewEventListener a, com.applovin.sdk.AppLovinAd b, com.applovin.adview.AppLovinAdView c, com.applovin.adview.AppLovinAdViewDisplayErrorCode d) {}
}
