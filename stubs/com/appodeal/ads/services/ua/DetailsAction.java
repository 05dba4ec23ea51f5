// Stand-in for the ads SDK's UA event manager core: it keeps its coroutine scope and service queue.
package com.appodeal.ads.services.ua;

import com.appodeal.ads.services.ServiceQueue;

import kotlinx.coroutines.CoroutineScope;

public final class DetailsAction {
    public final CoroutineScope scope;
    public final ServiceQueue queue;

    public DetailsAction(CoroutineScope scope, ServiceQueue queue) {
        this.scope = scope;
        this.queue = queue;
    }
}
