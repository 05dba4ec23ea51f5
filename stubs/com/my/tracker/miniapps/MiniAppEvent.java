// Stand-in for myTracker's mini-app event.
package com.my.tracker.miniapps;

public class MiniAppEvent {
}
