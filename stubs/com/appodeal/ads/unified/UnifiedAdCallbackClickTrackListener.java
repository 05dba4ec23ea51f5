// Stand-in for Appodeal's click-track listener.
package com.appodeal.ads.unified;

public interface UnifiedAdCallbackClickTrackListener {
}
