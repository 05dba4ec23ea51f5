// Stand-in for PostHog Android's config as the touch recorder reads it (renamed): its logger.
package app.replay;

import com.posthog.internal.PostHogLogger;

public class ReplayConfig {
    public final PostHogLogger logger;

    public ReplayConfig(PostHogLogger logger) {
        this.logger = logger;
    }
}
