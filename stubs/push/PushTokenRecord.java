// Stand-in for PostHog's push-token record (renamed): the token with the ids it was registered under.
package push;

public final class PushTokenRecord {
    public final String token;
    public final String distinctId;
    public final String deviceId;

    public PushTokenRecord(String token, String distinctId, String deviceId) {
        this.token = token;
        this.distinctId = distinctId;
        this.deviceId = deviceId;
    }
}
