// Stand-in for the ads SDK's protobuf body encoder.
package com.appodeal.ads.network.encoders;

public final class ProtobufEncoder {
    public static final ProtobufEncoder INSTANCE = new ProtobufEncoder();
}
