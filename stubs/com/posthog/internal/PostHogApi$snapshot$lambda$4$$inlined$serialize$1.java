// Stand-in for PostHog's Gson type token of the snapshot body (a synthetic class Kotlin cannot name): a list of events.
package com.posthog.internal;

import com.google.gson.reflect.TypeToken;
import com.posthog.PostHogEvent;
import java.util.List;

public final class PostHogApi$snapshot$lambda$4$$inlined$serialize$1 extends TypeToken<List<? extends PostHogEvent>> {
}
