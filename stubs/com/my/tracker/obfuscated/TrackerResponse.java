// Stand-in for myTracker's obfuscated response.
package com.my.tracker.obfuscated;

public class TrackerResponse {
}
