// Stand-in for com.inmobi.media.core.config.models.AdConfig: part of the InMobi SDK, with only the members that the project code calls.
package com.inmobi.media.core.config.models;

public class AdConfig {
    public static class WebAssetCacheConfig {}
}
