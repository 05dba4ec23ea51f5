/*
 * Copies every ConsentPair from ConsentPair.entries into a key-to-value LinkedHashMap once, at
 * construction, keeping the order of the entries.
 */
package com.appodeal.ads.privacy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsShimKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public final class ConsentPairMap {

    public final LinkedHashMap lookup;

    public ConsentPairMap() {
        Iterable iterable = ConsentPair.entries;
        int capacity = MapsKt.mapCapacity(CollectionsShimKt.i(iterable));
        // Capacity comes from mapCapacity for the entry count but is never below 16, so small sets
        // still start at the default table size.
        LinkedHashMap map = new LinkedHashMap(RangesKt.coerceAtLeast(capacity, 16));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            ConsentPair pair = (ConsentPair) it.next();

            // A repeated key overwrites the earlier value but keeps its first position in
            // iteration order.
            map.put(pair.key, pair.value);
        }
        this.lookup = map;
    }
}
