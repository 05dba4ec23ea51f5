// Stand-in for Vungle's banner view; a type only.
package com.vungle.ads;

public class VungleBannerView {
}
