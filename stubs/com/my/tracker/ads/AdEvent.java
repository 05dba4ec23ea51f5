// Stand-in for myTracker's ad event.
package com.my.tracker.ads;

public class AdEvent {
}
