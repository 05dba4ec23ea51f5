// Stand-in for the ads SDK's native-ad asset downloader: it keeps the context it downloads with.
package com.appodeal.ads.nativead.downloader;

import android.content.Context;

public final class NativeDownloader {
    public final Context context;

    public NativeDownloader(Context context) {
        this.context = context;
    }
}
