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

    private String appId;
    private Object pending;

    public String appId() {
        return appId;
    }

    public Object pending() {
        return pending;
    }

    /** The same subscription with another pending part. */
    public static PushSubscription copyWith(PushSubscription subscription, Object pending) {
        PushSubscription copy = new PushSubscription(subscription.distinctId, subscription.deviceId);
        copy.appId = subscription.appId;
        copy.pending = pending;
        return copy;
    }
}
