// Stand-in for media3's player internals (renamed): analytics, listeners and the current video output.
package app.media;

import analytics.AnalyticsDispatcher;
import common.ListenerRegistry;

public class PlayerAgent {
    public final AnalyticsDispatcher analytics = new AnalyticsDispatcher();
    public final ListenerRegistry listeners = new ListenerRegistry();
    public Object videoOutput;
}
