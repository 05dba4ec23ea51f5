// Stand-in for Appodeal's banner callback; a type only.
package com.appodeal.ads.unified;

public class UnifiedBannerCallback {
}
