// Stand-in for the ads SDK's UA event manager core: it keeps its coroutine scope and service queue.
package com.appodeal.ads.services.ua;

import com.appodeal.ads.services.ServiceQueue;

public final class DetailsAction {
    public final Fb.a_2 scope;
    public final ServiceQueue queue;

    public DetailsAction(Fb.a_2 scope, ServiceQueue queue) {
        this.scope = scope;
        this.queue = queue;
    }
}
