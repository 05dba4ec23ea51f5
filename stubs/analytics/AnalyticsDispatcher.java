// Stand-in for media3's analytics collector (renamed): event time, sent events and its listener set.
package analytics;

import android.os.SystemClock;

import common.ListenerRegistry;

public class AnalyticsDispatcher {
    public final ListenerRegistry listeners = new ListenerRegistry();

    public long currentEventTime() {
        return SystemClock.elapsedRealtime();
    }

    public void sendEvent(long eventTime, int eventId, Object event) {
        listeners.sendEvent(eventId, event);
    }
}
