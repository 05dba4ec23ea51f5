// Stand-in for Crashlytics' UserMetadata: its deferred custom-keys and rollouts writes, which keep nothing here.
package com.google.firebase.crashlytics.internal.metadata;

import java.util.List;
import java.util.Map;

public class UserMetadata {
    public static void c(UserMetadata metadata, String sessionId, Map<?, ?> keys, List<?> logs) {
    }

    public static void b(UserMetadata metadata, List<?> rolloutsState) {
    }
}
