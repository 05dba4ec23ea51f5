// Stand-in for Appodeal's MREC callback; a type only.
package com.appodeal.ads.unified;

public class UnifiedMrecCallback {
}
