// Stand-in for Appodeal's native ad; a type only.
package com.appodeal.ads.unified;

public class UnifiedNativeAd {
}
