// Stand-in for PostHog's HTTP sender (renamed): its OkHttp client.
package analytics;

import okhttp3.OkHttpClient;

public final class PostHogSender {
    public final OkHttpClient client;

    public PostHogSender(OkHttpClient client) {
        this.client = client;
    }
}
