// Stand-in for PostHog's config (renamed): its serializer and logger.
package push;

import com.posthog.internal.PostHogLogger;

public final class PushConfig {
    private final PushSerializer serializer = new PushSerializer();
    public final PostHogLogger logger;

    public PushConfig(PostHogLogger logger) {
        this.logger = logger;
    }

    public PushSerializer serializer() {
        return serializer;
    }
}
