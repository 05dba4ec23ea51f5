/*
 * Assembles a RequestProcessor from the shared endpoint index provider, app context, UA event
 * manager and targeting registry, plus a PrivacyProvider built fresh on each call. A Lazy over
 * IndexedFactory index 20 caches one value.
 */
package com.appodeal.ads.networking.processors;

import com.appodeal.ads.IndexedFactory;
import com.appodeal.ads.context.AppContextProvider;
import com.appodeal.ads.network.IndexProvider;
import com.appodeal.ads.networking.endpoint.EndpointRegistry;
import com.appodeal.ads.privacy.PrivacyProvider;
import com.appodeal.ads.services.ua.UaEventManager;
import com.appodeal.ads.targeting.TargetingRegistry;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class RequestProcessorFactory {

    public static final Lazy factoryLazy = LazyKt.lazy(new IndexedFactory(20));

    public static final RequestProcessor createProcessor() {
        return new RequestProcessor(
                (IndexProvider) EndpointRegistry.indexProviderLazy.getValue(),
                AppContextProvider.INSTANCE,
                UaEventManager.INSTANCE,
                TargetingRegistry.INSTANCE,
                new PrivacyProvider()
        );
    }
}
