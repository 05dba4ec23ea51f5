// Stand-in for a PostHog SDK internal (renamed): the push-token registration's holder of the repository and its config's logger.
package telemetry;

import com.posthog.internal.PostHogLogger;

public class GeocoderApi {
    public static final class Config {
        public PostHogLogger logger;
    }

    public static final class Repository {
        public Config config = new Config();
    }

    public Repository repository = new Repository();
}
