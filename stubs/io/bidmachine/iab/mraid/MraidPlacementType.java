// Stand-in for BidMachine's MRAID placement type.
package io.bidmachine.iab.mraid;

public enum MraidPlacementType {
    INLINE, INTERSTITIAL
}
