// Stand-in for PostHog's serializer (renamed): its Gson.
package push;

import com.google.gson.Gson;

public final class PushSerializer {
    public final Gson gson = new Gson();
}
