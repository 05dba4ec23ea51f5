// Stand-in for com.appodeal.ads.AdNetworkInitializationListener: part of the Appodeal SDK, with only the members that the project code calls.
package com.appodeal.ads;

public interface AdNetworkInitializationListener {
}
