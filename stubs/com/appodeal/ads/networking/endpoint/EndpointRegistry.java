// Stand-in for the ads SDK's endpoint registry: it holds the lazily made index provider.
package com.appodeal.ads.networking.endpoint;

import com.appodeal.ads.network.IndexProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EndpointRegistry {
    public static final Lazy<IndexProvider> indexProviderLazy = LazyKt.lazy(IndexProvider::new);
}
