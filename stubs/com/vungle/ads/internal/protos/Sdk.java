// Stand-in for Vungle's protobuf messages; only the metric type is named.
package com.vungle.ads.internal.protos;

public final class Sdk {
    public static final class SDKMetric {
        public enum SDKMetricType {
            UNKNOWN_METRIC_TYPE
        }
    }
}
