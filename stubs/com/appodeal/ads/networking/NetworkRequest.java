// Stand-in for the ads SDK's network request.
package com.appodeal.ads.networking;

public final class NetworkRequest {
}
