// Stand-in for myTracker's obfuscated item loader: its callback.
package com.my.tracker.obfuscated;

import java.util.List;

public class ItemLoader {
    public interface Callback {
        void onItemsLoaded(List<?> items);
    }
}
