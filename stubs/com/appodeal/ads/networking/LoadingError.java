// Stand-in for com.appodeal.ads.networking.LoadingError: part of the Appodeal SDK, with only the members that the project code calls.
package com.appodeal.ads.networking;

public class LoadingError {
}
