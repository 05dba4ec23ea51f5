// Stand-in for myTracker's obfuscated result callback.
package com.my.tracker.obfuscated;

public interface ResultCallback {
    void onResult(Object request, Object response);
}
