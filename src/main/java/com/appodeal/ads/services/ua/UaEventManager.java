package com.appodeal.ads.services.ua;

import com.appodeal.ads.services.ServiceLocator;
import com.appodeal.ads.services.ServiceQueue;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class UaEventManager {

    public static final UaEventManager INSTANCE = new UaEventManager();
    public final DetailsAction eventManager;

    public UaEventManager() {
        CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault().plus(new CoroutineName("ApdServicesEventManager")));
        // primaryLazy resolves through queueLazy, so this shares the one ServiceQueue. Creating
        // INSTANCE forces that queue to be built.
        ServiceQueue serviceQueue = (ServiceQueue) ServiceLocator.primaryLazy.getValue();
        this.eventManager = new DetailsAction(coroutineScope, serviceQueue);
    }
}
