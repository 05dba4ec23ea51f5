// Stands in for AppLovin's MaxAdPlacer; its work is not part of the program.
package com.applovin.mediation.nativeAds.adPlacer;

import java.util.Collection;

public class MaxAdPlacer {
    public static void b(MaxAdPlacer placer, int position, Collection<?> items) {
    }
}
