// Stand-in for the ad SDK's banner auction parameters, named only as a type.
package org.zaldetra.vungle.impl

class VungleBannerAuctionParams
