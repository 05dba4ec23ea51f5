// Stand-in for myTracker's obfuscated item collector: keeps the items added.
package com.my.tracker.obfuscated;

import java.util.ArrayList;
import java.util.List;

public class ItemCollector {
    public final List<Object> items = new ArrayList<>();

    public void addItems(List<?> list) {
        if (list != null) items.addAll(list);
    }
}
