// Stand-in for Crashlytics' UserMetadata: its deferred custom-keys write keeps the keys and logs.
package com.google.firebase.crashlytics.internal.metadata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserMetadata {
    public final Map<Object, Object> keys = new HashMap<>();
    public final List<Object> logs = new ArrayList<>();

    public static void c(UserMetadata metadata, String sessionId, Map<?, ?> keys, List<?> logs) {
        metadata.keys.putAll(keys);
        metadata.logs.addAll(logs);
    }

    public static void b(UserMetadata metadata, List<?> rolloutsState) {
    }
}
