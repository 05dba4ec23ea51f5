// Stand-in for PostHog's push subscription manager (renamed). PostHog's service is not rebuilt: register and
// unregister only keep what they were given.
package push;

import java.io.File;

import kotlin.Lazy;

public class PushTokenManager {
    public final PushConfig config;
    public final TokenSource tokenSource = new TokenSource();
    public final Lazy<File> pendingUnregisterFile;
    public PushSubscription subscription;
    public PushTokenRecord pendingUnregister;
    public boolean hasPendingUnregister;
    public PushTokenRecord unregistered;
    public String registeredDistinctId;
    public String registeredDeviceId;

    public PushTokenManager(PushConfig config, Lazy<File> pendingUnregisterFile) {
        this.config = config;
        this.pendingUnregisterFile = pendingUnregisterFile;
    }

    public PushSubscription currentSubscription() {
        return subscription;
    }

    public void sendUnregister(PushTokenRecord record, boolean retry) {
        unregistered = record;
    }

    public void register(String distinctId, String deviceId) {
        registeredDistinctId = distinctId;
        registeredDeviceId = deviceId;
    }

    public Lazy<File> subscriptionFile;
    public int retryCount;
    public long lastAttempt;
    public boolean blocked;
    public String token;

    public PushSubscription loadSubscription() {
        return subscription;
    }

    public void handleToken(String token, String appId) {
        this.token = token;
    }

    public void register(boolean force) {
        registeredDistinctId = subscription == null ? null : subscription.distinctId();
    }
}
