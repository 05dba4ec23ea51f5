// Stand-in for the Facebook SDK's app-events key (access token and app id).
package com.facebook.appevents;

public class AccessTokenAppIdPair {
}
