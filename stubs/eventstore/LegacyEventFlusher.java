// Stand-in for a PostHog SDK internal (renamed): the legacy event file's flusher, its config and its API.
package eventstore;

import com.posthog.PostHogEvent;
import com.posthog.internal.PostHogLogger;
import com.posthog.internal.PostHogNetworkStatus;
import com.posthog.internal.PostHogSerializer;
import java.io.IOException;
import java.util.List;

public class LegacyEventFlusher {
    public interface Api {
        void sendBatch(List<PostHogEvent> events) throws IOException;
    }

    public static class Config {
        public PostHogNetworkStatus networkStatus;
        public PostHogLogger logger;
        public String storagePath;
        public String queueFileName;
        public int batchSize = 50;
        public PostHogSerializer serializer;

        public PostHogSerializer jsonSerializer() {
            return serializer;
        }
    }

    public Config config = new Config();
    public Api api;

    public void dropEntry(FileEventIterator entries, Throwable error) {
        entries.remove();
    }
}
