// Stand-in for com.applovin.adview.AppLovinFullscreenAdViewObserver: part of the AppLovin SDK, with only the members that the project code calls.
package com.applovin.adview;

public class AppLovinFullscreenAdViewObserver {
}
