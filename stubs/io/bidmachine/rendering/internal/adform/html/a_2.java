// Stand-in for BidMachine's obfuscated HTML ad: takes the placement and keeps nothing.
package io.bidmachine.rendering.internal.adform.html;

import io.bidmachine.iab.mraid.MraidPlacementType;

public class a_2 {
    public static void C(a_2 target, MraidPlacementType placement, String first, String second) {
    }
}
