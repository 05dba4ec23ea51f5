// Stand-in for myTracker's obfuscated request processor.
package com.my.tracker.obfuscated;

public interface RequestProcessor {
    void process(TrackerRequest request, TrackerResponse response);
}
