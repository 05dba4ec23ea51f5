package com.appodeal.ads.services.ua;

import Vb.F_2;
import Vb.G_2;
import Vb.V_2;

import com.appodeal.ads.AdEventSource;
import com.appodeal.ads.services.ServiceLocator;
import com.appodeal.ads.services.ServiceQueue;

public final class UaEventManager {

    public static final UaEventManager INSTANCE = new UaEventManager();
    public final DetailsAction eventManager;

    public UaEventManager() {
        Fb.a_2 coroutineScope = G_2.a(V_2.a.plus(new F_2("ApdServicesEventManager")));
        AdEventSource adEventSource = AdEventSource.INSTANCE;
        // firstLazy resolves through thirdLazy, so this shares the one ServiceQueue. Creating
        // INSTANCE forces that queue to be built.
        ServiceQueue serviceQueue = (ServiceQueue) ServiceLocator.firstLazy.getValue();
        this.eventManager = new DetailsAction(coroutineScope, serviceQueue);
    }
}
