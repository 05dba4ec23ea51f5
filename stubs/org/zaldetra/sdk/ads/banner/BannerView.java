// Stand-in for the zaldetra ad SDK's banner view.
package org.zaldetra.sdk.ads.banner;

public class BannerView {
}
