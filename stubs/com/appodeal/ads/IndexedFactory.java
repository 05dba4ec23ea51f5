// Stand-in for the ads SDK's merged lazy initializer: one Function0 whose index picks the factory that the lazy runs.
package com.appodeal.ads;

import com.appodeal.ads.nativead.downloader.NativeDownloaderFactory;
import com.appodeal.ads.network.httpclients.HttpClientConfigs;
import com.appodeal.ads.networking.processors.RequestProcessorFactory;
import com.appodeal.ads.services.ServiceFactory;

import kotlin.jvm.functions.Function0;

public final class IndexedFactory implements Function0<Object> {
    private final int index;

    public IndexedFactory(int index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 15: return NativeDownloaderFactory.createDownloader();
            case 16: return HttpClientConfigs.jsonConfig();
            case 17: return HttpClientConfigs.protobufConfig();
            case 18: return HttpClientConfigs.textConfig();
            case 20: return RequestProcessorFactory.createProcessor();
            case 29: return ServiceFactory.createService();
            default: throw new IllegalArgumentException("No factory for index " + index);
        }
    }
}
