// Stand-in for the ads SDK's plain-text body encoder.
package com.appodeal.ads.network.encoders;

public final class PlainTextEncoder {
    public static final PlainTextEncoder INSTANCE = new PlainTextEncoder();
}
