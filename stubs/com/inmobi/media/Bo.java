// Stand-in for com.inmobi.media.Bo: part of the InMobi SDK, with only the members that the project code calls.
package com.inmobi.media;

public class Bo {
    public static void a(com.inmobi.media.core.config.models.AdConfig.WebAssetCacheConfig a, Bo b, android.content.Context c) {}
}
