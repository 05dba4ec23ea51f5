// Stand-in for PostHog's push manager Gson type token (an R8-inlined synthetic class): the type of a push token record.
package com.posthog.internal;

import com.google.gson.reflect.TypeToken;

import push.PushTokenRecord;

public final class PostHogPushSubscriptionManager$writePendingUnregister$lambda$32$$inlined$writePending$1 extends TypeToken<PushTokenRecord> {
}
