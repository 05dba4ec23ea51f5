// Stand-in for com.applovin.adview.AppLovinAdViewDisplayErrorCode: part of the AppLovin SDK, with only the members that the project code calls.
package com.applovin.adview;

public class AppLovinAdViewDisplayErrorCode {
}
