// Stand-in for the ads SDK's privacy provider.
package com.appodeal.ads.privacy;

public final class PrivacyProvider {
}
