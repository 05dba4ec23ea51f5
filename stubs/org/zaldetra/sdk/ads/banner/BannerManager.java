// Stand-in for the zaldetra ad SDK's banner manager.
package org.zaldetra.sdk.ads.banner;

public class BannerManager {
}
