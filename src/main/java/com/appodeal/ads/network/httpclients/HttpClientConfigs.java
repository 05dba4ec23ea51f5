/*
 * Builds three HttpClientConfig presets: JSON, protobuf and plain text. Each preset pairs a single
 * Content-Type header with two encoder lists. Each preset also has a static Lazy over
 * IndexedFactory (indexes 16, 17 and 18), so readers of a lazy share one value computed on first
 * use. The factory methods themselves return a new config on every call.
 */
package com.appodeal.ads.network.httpclients;

import com.appodeal.ads.IndexedFactory;
import com.appodeal.ads.network.encoders.PlainTextEncoder;
import com.appodeal.ads.network.encoders.ProtobufEncoder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class HttpClientConfigs {

    public static final Lazy jsonConfigLazy = LazyKt.lazy(new IndexedFactory(16));

    public static final Lazy protobufConfigLazy = LazyKt.lazy(new IndexedFactory(17));

    public static final Lazy textConfigLazy = LazyKt.lazy(new IndexedFactory(18));

    public static final HttpClientConfig jsonConfig() {
        // The JSON preset passes empty lists in both encoder positions, unlike the other two
        // presets.
        return new HttpClientConfig(
                MapsKt.mapOf(TuplesKt.to(
                        "Content-Type",
                        CollectionsKt.listOf("application/json; charset=UTF-8")
                )),
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList()
        );
    }

    public static final HttpClientConfig protobufConfig() {
        return new HttpClientConfig(
                MapsKt.mapOf(TuplesKt.to(
                        "Content-Type",
                        CollectionsKt.listOf("application/x-protobuf")
                )),
                CollectionsKt.listOf(ProtobufEncoder.INSTANCE),
                CollectionsKt.listOf(ProtobufEncoder.INSTANCE)
        );
    }

    public static final HttpClientConfig textConfig() {
        // The second list keeps ProtobufEncoder ahead of PlainTextEncoder, so code walking it in
        // order meets ProtobufEncoder first. The third list matches the protobuf preset.
        return new HttpClientConfig(
                MapsKt.mapOf(TuplesKt.to(
                        "Content-Type",
                        CollectionsKt.listOf("text/plain; charset=UTF-8")
                )),
                CollectionsKt.listOf(new Object[]{ProtobufEncoder.INSTANCE, PlainTextEncoder.INSTANCE}),
                CollectionsKt.listOf(ProtobufEncoder.INSTANCE)
        );
    }
}
