// Stand-in for Vungle's protobuf messages; only the metric type and the error reason are named.
package com.vungle.ads.internal.protos;

public final class Sdk {
    public static final class SDKError {
        public enum Reason {
            UNKNOWN
        }
    }

    public static final class SDKMetric {
        public enum SDKMetricType {
            UNKNOWN_METRIC_TYPE
        }
    }
}
