// Stand-in for the Facebook SDK's per-session app-event state.
package com.facebook.appevents;

public class SessionEventsState {
}
