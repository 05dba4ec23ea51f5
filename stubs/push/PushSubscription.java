// Stand-in for PostHog's push subscription (renamed): the ids a token is registered under.
package push;

public final class PushSubscription {
    private final String distinctId;
    private final String deviceId;

    public PushSubscription(String distinctId, String deviceId) {
        this.distinctId = distinctId;
        this.deviceId = deviceId;
    }

    public String distinctId() {
        return distinctId;
    }

    public String deviceId() {
        return deviceId;
    }
}
