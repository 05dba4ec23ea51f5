// Stand-in for the ads SDK's request processor: it keeps what it was built from.
package com.appodeal.ads.networking.processors;

import com.appodeal.ads.context.AppContextProvider;
import com.appodeal.ads.network.IndexProvider;
import com.appodeal.ads.privacy.PrivacyProvider;
import com.appodeal.ads.services.ua.UaEventManager;
import com.appodeal.ads.targeting.TargetingRegistry;

public final class RequestProcessor {
    public final IndexProvider indexProvider;
    public final AppContextProvider contextProvider;
    public final UaEventManager uaEventManager;
    public final TargetingRegistry targetingRegistry;
    public final PrivacyProvider privacyProvider;

    public RequestProcessor(IndexProvider indexProvider, AppContextProvider contextProvider, UaEventManager uaEventManager,
                            TargetingRegistry targetingRegistry, PrivacyProvider privacyProvider) {
        this.indexProvider = indexProvider;
        this.contextProvider = contextProvider;
        this.uaEventManager = uaEventManager;
        this.targetingRegistry = targetingRegistry;
        this.privacyProvider = privacyProvider;
    }
}
