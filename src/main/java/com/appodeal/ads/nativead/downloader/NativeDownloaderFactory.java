/*
 * Builds a NativeDownloader from the application-wide context held by AppContextProvider. A static
 * Lazy wraps IndexedFactory index 15, so its value is computed once, on first read.
 */
package com.appodeal.ads.nativead.downloader;

import com.appodeal.ads.IndexedFactory;
import com.appodeal.ads.context.AppContextProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class NativeDownloaderFactory {

    public static final Lazy downloaderLazy = LazyKt.lazy(new IndexedFactory(15));

    public static final NativeDownloader createDownloader() {
        return new NativeDownloader(AppContextProvider.INSTANCE.context.getApplicationContext());
    }
}
