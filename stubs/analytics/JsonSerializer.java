// Stand-in for PostHog's serializer (renamed): built for a config.
package analytics;

import config.AnalyticsConfig;

public final class JsonSerializer {
    public final AnalyticsConfig config;

    public JsonSerializer(AnalyticsConfig config) {
        this.config = config;
    }
}
