// Stand-in for the ads SDK's debug-list item: a name to show.
package com.appodeal.ads.utils.debug;

public final class ContactIdFilter {
    public final String displayName;

    public ContactIdFilter(String displayName) {
        this.displayName = displayName;
    }
}
