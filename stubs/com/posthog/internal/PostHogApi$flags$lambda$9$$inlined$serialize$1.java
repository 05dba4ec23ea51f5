// Stand-in for PostHog's Gson type token of the flags body (the served build names it lambda$6).
package com.posthog.internal;

import com.google.gson.reflect.TypeToken;

public final class PostHogApi$flags$lambda$9$$inlined$serialize$1 extends TypeToken<PostHogFlagsRequest> {
}
