// Stand-in for myTracker's obfuscated item collector: takes the items and keeps nothing.
package com.my.tracker.obfuscated;

import java.util.List;

public class ItemCollector {
    public void addItems(List<?> list) {}
}
