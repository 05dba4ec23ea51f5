// Stand-in for com.applovin.adview.AppLovinAdView: part of the AppLovin SDK, with only the members that the project code calls.
package com.applovin.adview;

public class AppLovinAdView {
}
