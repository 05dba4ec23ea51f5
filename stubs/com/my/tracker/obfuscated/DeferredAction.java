// Stand-in for myTracker's deferred action.
package com.my.tracker.obfuscated;

public interface DeferredAction {
    void perform();
}
