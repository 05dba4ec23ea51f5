// Stand-in for PostHog's push manager Gson type token (an R8-inlined synthetic class): the type of a push subscription.
package com.posthog.internal;

import com.google.gson.reflect.TypeToken;
import push.PushSubscription;

public final class PostHogPushSubscriptionManager$onPushAppIdsChanged$lambda$6$lambda$5$$inlined$writePending$1 extends TypeToken<PushSubscription> {
}
