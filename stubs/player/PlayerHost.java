// Stand-in for media3's player (renamed): its analytics collector.
package player;

import analytics.AnalyticsDispatcher;

public class PlayerHost {
    public final AnalyticsDispatcher analytics = new AnalyticsDispatcher();
}
