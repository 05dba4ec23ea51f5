// Stand-in for the ads SDK's endpoint index provider.
package com.appodeal.ads.network;

public final class IndexProvider {
}
