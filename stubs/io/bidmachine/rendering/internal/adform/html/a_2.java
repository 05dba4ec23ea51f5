// Stand-in for BidMachine's obfuscated HTML ad: records the placement.
package io.bidmachine.rendering.internal.adform.html;

import io.bidmachine.iab.mraid.MraidPlacementType;

public class a_2 {
    public MraidPlacementType placement;

    public static void C(a_2 target, MraidPlacementType placement, String first, String second) {
        target.placement = placement;
    }
}
