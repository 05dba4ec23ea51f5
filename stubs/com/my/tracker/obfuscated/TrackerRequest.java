// Stand-in for myTracker's obfuscated request.
package com.my.tracker.obfuscated;

public class TrackerRequest {
}
